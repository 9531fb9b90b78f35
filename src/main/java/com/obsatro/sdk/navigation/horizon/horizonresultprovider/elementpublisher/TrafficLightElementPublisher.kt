package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElement

internal class TrafficLightElementPublisher :
    GenericElementPublisher(TRAFFIC_LIGHT_ATTRIBUTE_TYPE, false) {

    /**
     * Throws IllegalArgumentException for any attribute not of the traffic light type. The element
     * is built with coordinates set to null.
     */
    internal val toTrafficLightElement: (AttributeData) -> TrafficLightElement = {
        require(it.type == AttributeType(AttributeType.MainType.trafficLight)) {
            "Attribute type is not TrafficLight!"
        }
        TrafficLightElement(
            id = it.id,
            pathId = it.pathId,
            startOffset = it.startOffset,
            endOffset = it.endOffset,
        )
    }

    /**
     * Unlike toTrafficLightElement, this does not check the attribute type before building the
     * element.
     */
    override fun AttributeData.toElement(): HorizonElement =
        TrafficLightElement(
            id = id,
            pathId = pathId,
            startOffset = startOffset,
            endOffset = endOffset,
        )

    private companion object {
        val TRAFFIC_LIGHT_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.trafficLight)
    }
}
