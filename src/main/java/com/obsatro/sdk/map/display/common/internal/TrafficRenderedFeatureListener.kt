package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Turns a tap on the traffic incident layers into a [TrafficIncidentClickEvent] with the tapped
 * incidents. A tap that hits no incident publishes nothing.
 */
internal class TrafficRenderedFeatureListener(
    private val manager: TrafficLayersManager,
) : (Point, GeoPoint, List<RenderedFeature>) -> Unit {

    override fun invoke(point: Point, geoPoint: GeoPoint, features: List<RenderedFeature>) {
        val incidents = manager.trafficIncidentIncidentParser.parse(features)
        if (incidents.isNotEmpty()) {
            manager.trafficIncidentGestureEventChannel.publish(TrafficIncidentClickEvent(incidents, geoPoint))
        }
    }
}
