package com.obsatro.sdk.map.display.renderedfeature.domain

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions

/**
 * Asks the map engine which features it drew.
 */
internal interface RenderedFeatureClient {
    /**
     * The features drawn at [point].
     */
    suspend fun renderedFeatures(point: GeoPoint, options: RenderedFeatureQueryOptions): List<RenderedFeature>

    /**
     * The features drawn within [box].
     */
    suspend fun renderedFeatures(box: GeoBoundingBox, options: RenderedFeatureQueryOptions): List<RenderedFeature>
}
