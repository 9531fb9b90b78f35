package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.polyline.domain.PolylineClicked
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Publishes [PolylineClicked] when a clickable polyline of [manager] is tapped. Taps on features
 * that belong to no polyline of the manager are ignored.
 */
internal class PolylineGeoJsonListener(
    private val manager: PolylineManager,
    private val eventPublisher: EventPublisher<PolylineClicked>,
) : (Point, GeoPoint, RenderedFeature) -> Unit {

    override fun invoke(point: Point, geoPoint: GeoPoint, feature: RenderedFeature) {
        val primitiveId = feature.primitiveId ?: return
        val polylineId = manager.polylineClient.findPolylineId(primitiveId)
            ?: manager.geoJsonPolylineClient.findPolylineId(primitiveId)
            ?: return
        val polyline = manager.findPolyline(polylineId) ?: return
        if (polyline.isClickable) {
            eventPublisher.publish(PolylineClicked(polyline))
        }
    }
}
