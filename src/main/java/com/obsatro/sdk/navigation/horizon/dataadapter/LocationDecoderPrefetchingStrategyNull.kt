/*
 * A no-op prefetching strategy: it prefetches nothing and ignores path updates and close.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoPoint

/**
 * Prefetching strategy that does not do any prefetching.
 */
internal class LocationDecoderPrefetchingStrategyNull : LocationDecoderPrefetchingStrategy {
    /**
     * Returns an empty list whatever the input, so callers see no ellipse as intersecting.
     */
    override fun intersectLocations(
        ellipses: List<GeoEllipse>,
    ): List<GeoEllipse> = emptyList()

    override fun prefetchLocations(
        id: String,
        locations: List<GeoEllipse>,
    ) = Unit

    override fun updateMostProbablePath(polyline: List<GeoPoint>) = Unit

    override fun close() = Unit
}
