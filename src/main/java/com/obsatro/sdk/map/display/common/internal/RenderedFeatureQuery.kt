package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeature
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions

internal class RenderedFeatureQuery(
    private val owner: InternalRenderedFeatureController,
    private val point: GeoPoint,
    private val options: RenderedFeatureQueryOptions,
) {
    /**
     * Queries the rendered features at [point] and wraps each one in a public [RenderedFeature].
     */
    suspend operator fun invoke(): List<RenderedFeature> {
        // Results keep the provider's order, and an empty provider result gives an empty list.
        return owner.renderedFeatureService.renderedFeatures(point = point, options = options)
            .map { RenderedFeature(it) }
    }
}
