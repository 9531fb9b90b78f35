/*
 * Turns a feature click into a call to the given callback, passing only the rendered features that
 * featuresFilter accepts together with the screen point and geographic point.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature

internal class LayersClickHandler(
    private val listener: (point: Point, geoPoint: GeoPoint, features: List<RenderedFeature>) -> Unit,
    private val featuresFilter: LayerNameSetHolder,
) : FeatureClickListener {
    override fun onFeatureClick(
        point: Point,
        geoPoint: GeoPoint,
        feature: RenderedFeature,
        allFeatures: List<RenderedFeature>,
    ) {
        // The clicked feature is only logged; it reaches the callback only if it is in allFeatures
        // and passes the filter.
        val filteredFeatures = allFeatures.filter(featuresFilter)

        Logger.v("RenderedFeatureService") {
            "handling interaction triggered on $feature with list $filteredFeatures"
        }

        listener(point, geoPoint, filteredFeatures)
    }
}
