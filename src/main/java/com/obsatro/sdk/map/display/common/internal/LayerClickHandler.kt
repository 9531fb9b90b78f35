package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

/**
 * Passes a click on a layer to [listener] with the clicked feature only.
 */
internal class LayerClickHandler(
    private val listener: (Point, GeoPoint, RenderedFeature) -> Unit,
) : FeatureClickListener {
    override fun onFeatureClick(
        screenPoint: Point,
        geoPoint: GeoPoint,
        targetFeature: RenderedFeature,
        features: List<RenderedFeature>,
    ) {
        listener(screenPoint, geoPoint, targetFeature)
    }
}
