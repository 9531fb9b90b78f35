/*
 * Publishes a RailwayCrossingElement for each available attribute of the railway-crossing main
 * type, carrying only the id, path id and offsets, since there is no payload to decode and no
 * merging.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.railwaycrossing.RailwayCrossingElement

internal class RailwayCrossingElementPublisher : GenericElementPublisher(
    RAILWAY_CROSSING_ATTRIBUTE_TYPE,
    requiresMerging = false,
) {

    override fun AttributeData.toElement(): HorizonElement =
        RailwayCrossingElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
        )

    companion object {
        // The key uses the main type alone, with no subtype.
        private val RAILWAY_CROSSING_ATTRIBUTE_TYPE = AttributeType(
            mainType = AttributeType.MainType.railwayCrossing,
        )
    }
}
