/*
 * Picks low-emission zones out of the authority-regulated-area attributes of a horizon path and
 * publishes each one as a LowEmissionZoneElement with the attribute's id, path and offsets. It
 * extends ElementPublisher directly rather than the generic base, and other area types are
 * dropped.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.attributes.AuthorityRegulatedAreaAttribute
import com.obsatro.sdk.navigation.horizon.attributes.AuthorityRegulatedAreaAttribute.AuthorityRegulatedAreaType
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.lowemissionzone.LowEmissionZoneElement

internal class LowEmissionZoneElementPublisher : ElementPublisher() {

    private val attributeType = AttributeType(AttributeType.MainType.authorityRegulatedArea)

    override fun publishElements(
        pathAttributes: Map<AttributeType, Horizon.PathAttributeData>,
        horizonPosition: HorizonPosition,
    ): List<HorizonElement> {
        val lowEmissionZones = mutableListOf<HorizonElement>()
        // A missing entry for this type yields an empty list and no zones.
        val attributesData = pathAttributes[attributeType]?.attributes ?: emptyList()
        for (i in attributesData) {
            // The cast fails with a ClassCastException if an attribute of this type carries other
            // data.
            val attributeData = i.data as AuthorityRegulatedAreaAttribute
            if (attributeData.type == AuthorityRegulatedAreaType.LowEmission) {
                i.toLowEmissionZone()?.let {
                    lowEmissionZones.add(it)
                }
            }
        }

        return lowEmissionZones
    }

    /**
     * Returns null for types other than LowEmission. The check in publishElements already filters
     * those out, so from there it always yields an element.
     */
    private fun AttributeData.toLowEmissionZone(): LowEmissionZoneElement? {
        return when ((data as AuthorityRegulatedAreaAttribute).type) {
            AuthorityRegulatedAreaType.LowEmission ->
                LowEmissionZoneElement(
                    id = this.id,
                    pathId = this.pathId,
                    startOffset = this.startOffset,
                    endOffset = this.endOffset,
                )

            else -> null
        }
    }
}
