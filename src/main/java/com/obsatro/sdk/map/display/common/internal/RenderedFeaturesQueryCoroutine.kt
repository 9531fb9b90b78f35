/*
 * Queries rendered features inside a bounding box through the controller's renderedFeatureService
 * and wraps each returned item in a RenderedFeature, keeping the service's order. An empty result
 * yields an empty list.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeature
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions

internal class RenderedFeaturesQueryCoroutine(
    private val source: InternalRenderedFeatureController,
    private val boundingBox: GeoBoundingBox,
    private val queryOptions: RenderedFeatureQueryOptions
) {
    suspend operator fun invoke(): List<RenderedFeature> =
        source.renderedFeatureService.renderedFeatures(boundingBox, queryOptions)
            .map { RenderedFeature(it) }
}
