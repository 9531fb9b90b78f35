/*
 * Posts a telemetry event describing how a navigation tile store was configured. Creating an
 * instance registers the data-management archive with Telemetry. Each post flattens the
 * prefetching, geopolitical view, refresh and disk-size settings into one
 * NavigationTileStoreConfiguredEvent. Posting failures are logged as warnings rather than thrown.
 */
package com.obsatro.sdk.datamanagement.navigationtile.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.datamanagement.common.telemetry.NavigationTileStoreConfiguredEvent
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStoreConfiguration
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry

/**
 * Lightweight client class that can be used to model interaction with a client side telemetry library.
 */
internal class NavigationTileStoreTelemetryClient {

    /**
     * Registration happens on every construction, before this instance can post any event.
     */
    init {
        Telemetry.registerArchive(DataManagementArchive())
    }

    /**
     * Synchronized on the instance, so concurrent posts through one client run one at a time.
     */
    @Synchronized
    fun postNavigationTileStoreConfiguredEvent(
        timestamp: Long,
        navigationTileStoreConfiguration: NavigationTileStoreConfiguration,
    ) {
        // runCatching catches anything thrown while the event is built or posted, so this method
        // returns normally.
        runCatching {
            // When prefetchedAreaAlongRoute is null, the corridor width and the minimum length are
            // both sent as Distance.ZERO. For example, a store with only a radius reports a zero
            // corridor.
            Telemetry.post(
                NavigationTileStoreConfiguredEvent(
                    timestamp,
                    navigationTileStoreConfiguration.prefetchingConfiguration.prefetchedAreaRadius,
                    navigationTileStoreConfiguration.prefetchingConfiguration.prefetchedAreaAlongRoute?.corridorWidth
                        ?: Distance.ZERO,
                    navigationTileStoreConfiguration.prefetchingConfiguration.prefetchedAreaAlongRoute?.corridorMinLength
                        ?: Distance.ZERO,
                    navigationTileStoreConfiguration.geopoliticalView,
                    navigationTileStoreConfiguration.cachingConfiguration.refreshPeriod,
                    navigationTileStoreConfiguration.cachingConfiguration.storageConfiguration.maxDiskSize,
                ),
            )
        }.onFailure {
            Logger.w(TAG) {
                "Failed to post NavigationTileStoreConfiguredEvent: ${it.message}"
            }
        }
    }

    companion object {
        /**
         * The class reference itself serves as the logger tag.
         */
        private val TAG = NavigationTileStoreTelemetryClient::class
    }
}
