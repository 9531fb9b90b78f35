/*
 * Turns dangerous-goods restriction attributes into horizon elements through
 * GenericElementPublisher with merging enabled. This subclass supplies the attribute-to-element
 * conversion, the test for whether two elements can merge, and the rule for extending one. Each
 * restriction entry is mapped to either ADR tunnel or hazardous-load element data, carrying its
 * violation flag.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.DangerousGoodsRestrictionAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction.DangerousGoodsRestrictionData
import com.obsatro.sdk.navigation.horizon.elements.dangerousgoodsrestriction.DangerousGoodsRestrictionElement

internal class DangerousGoodsRestrictionElementPublisher :
    GenericElementPublisher(
        attributeType = DANGEROUS_GOODS_RESTRICTION_ATTRIBUTE_TYPE,
        requiresMerging = true,
    ) {

    companion object {
        private val DANGEROUS_GOODS_RESTRICTION_ATTRIBUTE_TYPE =
            AttributeType(AttributeType.MainType.dangerousGoodsRestriction)
    }

    override fun AttributeData.toElement(): HorizonElement {
        // The cast requires attributes of this type to hold DangerousGoodsRestrictionAttribute
        // data. Offsets are copied unchanged from the attribute.
        val dangerousGoodsRestrictionAttribute = data as DangerousGoodsRestrictionAttribute

        return DangerousGoodsRestrictionElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            restrictions = dangerousGoodsRestrictionAttribute.restrictions.map { it.toElementData() },
        )
    }

    /**
     * Only the two known subtypes are converted; any other subtype throws
     * IllegalArgumentException.
     */
    private fun com.obsatro.sdk.navigation.horizon.attributes.DangerousGoodsRestrictionData.toElementData(): DangerousGoodsRestrictionData =
        when (this) {
            is com.obsatro.sdk.navigation.horizon.attributes.DangerousGoodsRestrictionData.AdrTunnelRestriction -> DangerousGoodsRestrictionData.AdrTunnelRestriction(type = adrTunnelRestrictionCode, violates = isViolated)
            is com.obsatro.sdk.navigation.horizon.attributes.DangerousGoodsRestrictionData.HazardousLoad -> DangerousGoodsRestrictionData.HazardousLoad(type = hazmatClass, violates = isViolated)
            else -> throw IllegalArgumentException("Unknown restricted dangerous goods data type $this in attribute.")
        }

    /**
     * Elements merge only when they touch exactly on the same path with equal restriction lists.
     * For example, one ending at 300 and the next starting at 300 qualify, but a start at 301 does
     * not.
     */
    override fun HorizonElement.canMerge(nextElement: HorizonElement): Boolean = nextElement is DangerousGoodsRestrictionElement &&
        endOffset == nextElement.startOffset &&
        pathId == nextElement.pathId &&
        (this as DangerousGoodsRestrictionElement).restrictions == nextElement.restrictions

    /**
     * Keeps id, pathId, startOffset and restrictions of the receiver and replaces only the end
     * offset.
     */
    override fun HorizonElement.extend(extendUntil: Distance): HorizonElement = DangerousGoodsRestrictionElement(
        id = id,
        pathId = pathId,
        startOffset = startOffset,
        endOffset = extendUntil,
        restrictions = (this as DangerousGoodsRestrictionElement).restrictions,
    )
}
