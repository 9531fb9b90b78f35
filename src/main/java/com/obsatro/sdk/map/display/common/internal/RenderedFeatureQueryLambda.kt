/*
 * Queries the rendered features inside a bounding box and hands them to a callback, packaged as a
 * suspend function of a coroutine scope. When invoked, it asks the controller's rendered-feature
 * service for features matching the options. It then calls onSuccess once, with each result
 * wrapped in RenderedFeature; an exception from the query propagates instead.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeature
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureCallback
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions
import kotlinx.coroutines.CoroutineScope

internal class RenderedFeatureQueryLambda(
    private val renderedFeatureSource: InternalRenderedFeatureController,
    private val bounds: GeoBoundingBox,
    private val options: RenderedFeatureQueryOptions,
    private val callback: RenderedFeatureCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val features = renderedFeatureSource.renderedFeatureService.renderedFeatures(
            box = bounds,
            options = options,
        )
        callback.onSuccess(features.map(::RenderedFeature))
    }
}
