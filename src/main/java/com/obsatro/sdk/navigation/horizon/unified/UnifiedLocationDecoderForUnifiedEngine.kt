/*
 * Combines the unified location decoder with a prefetching strategy. Decoding comes from the
 * inherited decoder, built on the given store access provider. Prefetching, ellipse intersection
 * and most-probable-path updates are forwarded unchanged to the injected strategy, and closing
 * this decoder also closes that strategy.
 */
package com.obsatro.sdk.navigation.horizon.unified

import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.unifiedlocationdecoder.UnifiedLocationDecoder
import com.obsatro.sdk.location.GeoEllipse
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderPrefetchingStrategy
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching

internal class UnifiedLocationDecoderForUnifiedEngine(
    storeAccessProvider: StoreAccessProvider,
    private val prefetchingStrategy: LocationDecoderPrefetchingStrategy,
) : UnifiedLocationDecoder(storeAccessProvider),
    LocationDecoderWithPrefetching {

    override fun prefetchLocations(
        id: String,
        locations: List<GeoEllipse>,
    ) {
        prefetchingStrategy.prefetchLocations(id, locations)
    }
    override fun intersectLocations(ellipses: List<GeoEllipse>): List<GeoEllipse> =
        prefetchingStrategy.intersectLocations(ellipses)
    override fun updateMostProbablePath(polyline: List<GeoPoint>) {
        prefetchingStrategy.updateMostProbablePath(polyline)
    }

    override fun close() {
        // The strategy is closed before the inherited decoder, so it shuts down while the decoder
        // is still open.
        prefetchingStrategy.close()
        super.close()
    }
}
