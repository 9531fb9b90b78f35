/*
 * Publishes hazard elements from custom-data attributes whose subtype is the hazard id. Each
 * payload is decoded, and because merging is enabled, runs of touching pieces on the same path
 * that carry an equal hazard are joined into one element.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.CustomDataAttribute
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.HazardPayload
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.hazard.HazardElement

internal class HazardElementPublisher : GenericElementPublisher(
    HAZARD_ATTRIBUTE_TYPE,
    requiresMerging = true,
) {

    override fun AttributeData.toElement(): HorizonElement =
        HazardElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            hazard = HazardPayload.deserialize(
                (data as CustomDataAttribute).payload,
            ),
        )

    /**
     * Pieces merge only when the next one starts exactly where this one ends, so gaps or overlaps
     * keep them apart. The receiver is cast, so it must be a HazardElement.
     */
    override fun HorizonElement.canMerge(nextElement: HorizonElement): Boolean =
        nextElement is HazardElement &&
            endOffset == nextElement.startOffset &&
            pathId == nextElement.pathId &&
            (this as HazardElement).hazard == nextElement.hazard

    /**
     * The merged element keeps the id and start offset of the first piece.
     */
    override fun HorizonElement.extend(extendUntil: Distance): HorizonElement =
        HazardElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = extendUntil,
            hazard = (this as HazardElement).hazard,
        )

    companion object {
        private val HAZARD_ATTRIBUTE_TYPE = AttributeType(
            mainType = AttributeType.MainType.customData,
            subType = CustomDataType.HAZARD.id,
        )
    }
}
