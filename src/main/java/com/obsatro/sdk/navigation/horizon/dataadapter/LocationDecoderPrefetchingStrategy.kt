package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoPoint

/**
 * The LocationDecoderPrefetchingStrategy interface provides methods to update the most probable
 * path, prefetch locations, and intersect locations.
 */
internal interface LocationDecoderPrefetchingStrategy : AutoCloseable {
    /**
     * Callers must accept an empty result, because LocationDecoderPrefetchingStrategyNull always
     * returns one.
     */
    fun intersectLocations(
        ellipses: List<GeoEllipse>,
    ): List<GeoEllipse>

    fun prefetchLocations(id: String, locations: List<GeoEllipse>)

    fun updateMostProbablePath(polyline: List<GeoPoint>)
}
