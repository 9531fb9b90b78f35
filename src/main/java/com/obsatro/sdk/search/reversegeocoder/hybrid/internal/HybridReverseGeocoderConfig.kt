package com.obsatro.sdk.search.reversegeocoder.hybrid.internal

import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.search.common.hybrid.HybridCoordinator
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoder
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The class representing the configuration for the hybrid reverse geocoder engine.
 *
 * @property primaryApi The primary reverse geocoder.
 * @property alternativeApi The alternative reverse geocoder.
 * @property networkStateProvider The network state provider
 */
internal class HybridReverseGeocoderConfig(
    val primaryApi: ReverseGeocoder,
    val alternativeApi: ReverseGeocoder,
    val networkStateProvider: NetworkStateProvider,
) {

    /**
     * Hybrid coordinator initialized for this hybrid coder.
     */
    val hybridCoordinator: HybridCoordinator = HybridCoordinator()

    /**
     * Default timeout limit for Coordinator
     */
    companion object {
        // One fixed five-second limit lives in the companion object, so it is shared by every
        // config instance, and changing it affects all of them.
        internal val HYBRID_COORDINATOR_TIMEOUT: Duration = 5.toDuration(DurationUnit.SECONDS)
    }
}
