/*
 * Publishes one PoiElement for each available custom-data attribute with the POI subtype, with no
 * merging.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.CustomDataAttribute
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.dataprocessors.poi.PoiPayload
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.poi.PoiElement

internal class PoiElementPublisher : GenericElementPublisher(
    POI_ATTRIBUTE_TYPE,
    requiresMerging = false,
) {

    override fun AttributeData.toElement(): HorizonElement {
        // The decoded payload is destructured into the POI and its location, which go on the
        // element beside the attribute's id, path and offsets.
        val (poi, location) = PoiPayload.deserialize(
            (data as CustomDataAttribute).payload,
        )

        return PoiElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
            poi = poi,
            poiLocation = location,
        )
    }

    companion object {
        /**
         * The custom-data main type plus the POI subtype id select which map entry the base class
         * reads.
         */
        private val POI_ATTRIBUTE_TYPE = AttributeType(
            mainType = AttributeType.MainType.customData,
            subType = CustomDataType.POI.id,
        )
    }
}
