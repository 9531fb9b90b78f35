/*
 * Turns the attributes of one AttributeType, taken from a per-type map of path attribute data,
 * into HorizonElement objects, leaving out attributes that are not available. Subclasses supply
 * the conversion through toElement and, when requiresMerging is true, the rules for joining
 * elements through canMerge and extend. The base class only picks the attribute list and runs the
 * loop.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

internal abstract class GenericElementPublisher(
    val attributeType: AttributeType,
    val requiresMerging: Boolean,
) : ElementPublisher() {

    override fun publishElements(
        pathAttributes: Map<AttributeType, Horizon.PathAttributeData>,
        horizonPosition: HorizonPosition,
    ): List<HorizonElement> =
        if (!requiresMerging) {
            publishUnmergedElements(pathAttributes[attributeType]?.attributes ?: emptyList())
        } else {
            publishMergedElements(pathAttributes[attributeType]?.attributes ?: emptyList())
        }

    /**
     * Each unprocessed available attribute starts an element that absorbs every later available
     * attribute canMerge accepts, checked against the already extended element. For example, with
     * a contiguity rule, offsets 0–10, 10–20 and 20–30 give 0–20, then 0–30, and indices 1 and 2
     * are skipped later.
     */
    private fun publishMergedElements(
        attributes: List<AttributeData>,
    ): List<HorizonElement> {
        val elements = mutableListOf<HorizonElement>()
        // Marks attributes that were already merged into a preceding element.
        val processed = MutableList(attributes.size) { false }
        for (i in attributes.indices) {
            if (!attributes[i].available || processed[i]) continue
            var element = attributes[i].toElement()
            for (j in i + 1..attributes.indices.last) {
                if (attributes[j].available) {
                    val nextElement = attributes[j].toElement()
                    if (element.canMerge(nextElement)) {
                        element = element.extend(nextElement.endOffset)
                        processed[j] = true
                    }
                }
            }
            elements.add(element)
        }
        return elements
    }

    /**
     * These defaults keep every element separate.
     */
    open fun HorizonElement.canMerge(nextElement: HorizonElement): Boolean = false

    open fun HorizonElement.extend(extendUntil: Distance): HorizonElement = this

    abstract fun AttributeData.toElement(): HorizonElement

    private fun publishUnmergedElements(
        attributes: List<AttributeData>,
    ): List<HorizonElement> =
        attributes
            .filter { it.available }
            .map { it.toElement() }
}
