/*
 * Turns a click on a rendered map feature into a PolygonClicked event. The feature's primitive id
 * is looked up first among the primary ids, then among the secondary ids. The resulting polygon id
 * is matched against the controller's polygon list, and only a clickable polygon is published.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.polygon.domain.PolygonClicked
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Handler for click events on polygons.
 */
internal class PolygonClickHandler(private val polygonState: PolygonController2, private val eventMessenger: EventPublisher<PolygonClicked>): (Point, GeoPoint, RenderedFeature) -> Unit {

    override fun invoke(screenPoint: Point, geoPoint: GeoPoint, renderedFeature: RenderedFeature) {
        // Features without a primitive id are ignored.
        renderedFeature.primitiveId?.let { primitiveId ->
            val polygonId =
                polygonState.primaryIds.findPolygonId(primitiveId)
                    ?: polygonState.secondaryIds.findPolygonId(primitiveId)

            polygonId?.let {
                // If several polygons share the id, only the first match is considered.
                polygonState.polygons.find { it.id == polygonId }?.let { polygon ->
                    if (polygon.isClickable) {
                        eventMessenger.publish(PolygonClicked(polygon))
                    }
                }
            }
        }
    }
}
