/*
 * Holds the primary and alternative geocoders and builds, on first use, a single
 * HybridReverseGeocoderConfig from them and the network state provider. Closing it closes the
 * primary geocoder first and then the alternative.
 */
package com.obsatro.sdk.search.reversegeocoder.hybrid

import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.hybrid.internal.HybridReverseGeocoderConfig

class HybridReverseGeocoderContext(
    primaryApi: ReverseGeocoder,
    alternativeApi: ReverseGeocoder,
    networkStateProvider: NetworkStateProvider,
) : AutoCloseable {
    val primaryGeocoder = primaryApi
    val alternativeGeocoder = alternativeApi

    /**
     * Not created until value is first read; every later read returns the same instance.
     */
    internal val reverseGeocodingSearchService =
        lazy {
            HybridReverseGeocoderConfig(
                primaryGeocoder,
                alternativeGeocoder,
                networkStateProvider,
            )
        }

    override fun close() {
        primaryGeocoder.close()
        alternativeGeocoder.close()
    }
}
