/*
 * Serves as a callback for a touched rendered feature. It maps the feature's primitive id to a
 * marker id, asking the marker client first and the GeoJSON marker client second. It then resolves
 * the marker through the manager and publishes a MarkerLongClickEvent for it.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Handler used to handle the marker tap action.
 */
internal class MarkerTapHandler(private val markerClickHandler: MarkerManager) : (Point, GeoPoint, RenderedFeature) -> Unit {

    override fun invoke(point: Point, position: GeoPoint, renderedFeature: RenderedFeature) {
        val marker: Marker? = renderedFeature.primitiveId?.let { primitiveId ->
            val markerId = markerClickHandler.markerClient.findMarkerId(primitiveId)
                ?: markerClickHandler.geoJsonMarkerClient.findMarkerId(primitiveId)
            markerId?.let { markerClickHandler.findMarker(it) }
        }
        // Features without a primitive id, ids that neither client recognizes, and ids the manager
        // cannot resolve produce no event.
        if (marker != null) {
            markerClickHandler.markerEventPublisher.publish(MarkerLongClickEvent(marker))
        }
    }
}
