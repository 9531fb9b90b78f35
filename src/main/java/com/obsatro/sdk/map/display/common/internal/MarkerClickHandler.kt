/*
 * Handles a click on a rendered feature by resolving its primitive id to a marker and publishing a
 * MarkerClickedEvent for it.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

internal class MarkerClickHandler(
    private val owner: MarkerManager,
) : (Point, GeoPoint, RenderedFeature) -> Unit {

    override operator fun invoke(point: Point, geoPoint: GeoPoint, feature: RenderedFeature) {
        // Nothing is published when the feature has no primitive id, when neither client knows
        // that id, or when the owner has no marker for the id found; the plain client is asked
        // before the GeoJSON one.
        feature.primitiveId
            ?.let { primitiveId ->
                val markerId = owner.markerClient.findMarkerId(primitiveId)
                    ?: owner.geoJsonMarkerClient.findMarkerId(primitiveId)
                val marker = markerId?.let { owner.findMarker(it) }
                marker
            }
            ?.let { owner.markerEventPublisher.publish(MarkerClickedEvent(it)) }
    }
}
