package com.obsatro.sdk.map.display.renderedfeature

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint

/**
 * Queries the features the map drew. All calls must be made on the main thread.
 */
public interface RenderedFeatureController {
    /**
     * Finds the features drawn at [point].
     */
    public fun getRenderedFeatures(
        point: GeoPoint,
        options: RenderedFeatureQueryOptions,
        callback: RenderedFeatureCallback,
    ): Cancellable

    /**
     * Finds the features drawn within [bounds].
     */
    public fun getRenderedFeatures(
        bounds: GeoBoundingBox,
        options: RenderedFeatureQueryOptions,
        callback: RenderedFeatureCallback,
    ): Cancellable
}
