/*
 * Wraps the map matching engine that fits the hybrid store's current data source and swaps it when
 * that source changes. The constructor caches the active data source and builds the first inner
 * engine. Every matchLocation or extrapolateLocation call rereads the store's source; if it
 * differs, the call closes the old engine and selects a new one before delegating. For each
 * source, the unified engine is used when the unified map access toggle is on or the store's
 * access is an NdsLiveStoreAccess. Otherwise the offline or tile store engine is used.
 */
package com.obsatro.sdk.navigation.mapmatching.hybrid.internal

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.UnifiedMapAccessFeature
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.navigationtile.NdsLiveStoreAccess
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.offline.OfflineMapMatchingEngineFactory
import com.obsatro.sdk.navigation.mapmatching.tilestore.TileStoreMapMatchingEngineFactory
import com.obsatro.sdk.navigation.mapmatching.unified.MapMatchingEngineFactory

internal class HybridMapMatchingEngine(
    private val hybridStore: HybridNavigationDataStore,
    private val timeProvider: SystemTimeProvider
) : MapMatchingEngine {

    private var activeDataSource: DataSource = hybridStore.activeDataSource
    /**
     * This must stay below activeDataSource. Property initializers run in declaration order, and
     * selectEngine reads that field, which would otherwise still be unset here.
     */
    private var engine: MapMatchingEngine = selectEngine()

    private fun selectEngine(): MapMatchingEngine = when (activeDataSource) {
        DataSource.Offline -> {
            val hybridNavigationDataOffline: NdsStore = hybridStore.offlineStore
            // The || short-circuits, so with the toggle on the store's access is never inspected.
            // With the toggle off, an NdsLiveStoreAccess still leads to the unified engine, and
            // any other access leads to the NDS offline engine.
            if (FeatureToggleController.isEnabled(
                    UnifiedMapAccessFeature
                ) || (hybridNavigationDataOffline as StoreAccessProvider).storeAccess is NdsLiveStoreAccess
            ) {
                MapMatchingEngineFactory.create(
                    storeAccessProvider = hybridStore.offlineStore,
                    timeProvider = timeProvider,
                )
            } else {
                OfflineMapMatchingEngineFactory.create(
                    ndsStore = hybridStore.offlineStore,
                    timeProvider = timeProvider,
                )
            }
        }

        DataSource.Tilestore -> {
            val hybridNavigationTileStore: NavigationTileStore = hybridStore.tileStore
            // The choice follows the same rule as the Offline branch, but it is applied to the
            // tile store, and its fallback is the tile store engine.
            if (FeatureToggleController.isEnabled(
                    UnifiedMapAccessFeature
                ) || (hybridNavigationTileStore as StoreAccessProvider).storeAccess is NdsLiveStoreAccess
            ) {
                MapMatchingEngineFactory.create(
                    storeAccessProvider = hybridStore.tileStore,
                    timeProvider = timeProvider,
                )
            } else {
                TileStoreMapMatchingEngineFactory.create(
                    navigationTileStore = hybridStore.tileStore,
                    timeProvider = timeProvider,
                )
            }
        }

        else -> {
            // Any data source other than Offline or Tilestore is logged and then handled exactly
            // like Offline.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Unknown active data source $activeDataSource, create offline",
                    null
                )
            }
            val hybridNavigationDataOffline: NdsStore = hybridStore.offlineStore
            if (FeatureToggleController.isEnabled(
                    UnifiedMapAccessFeature
                ) || (hybridNavigationDataOffline as StoreAccessProvider).storeAccess is NdsLiveStoreAccess
            ) {
                MapMatchingEngineFactory.create(
                    storeAccessProvider = hybridStore.offlineStore,
                    timeProvider = timeProvider,
                )
            } else {
                OfflineMapMatchingEngineFactory.create(
                    ndsStore = hybridStore.offlineStore,
                    timeProvider = timeProvider,
                )
            }
        }
    }

    override fun close() {
        engine.close()
    }

    override fun extrapolateLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult? {
        val newDataSource = hybridStore.activeDataSource
        if (activeDataSource != newDataSource) {
            // The cached source is updated before selectEngine runs, because selectEngine reads
            // it. The old engine is closed first, so it is released before its replacement is
            // created.
            activeDataSource = newDataSource
            engine.close()

            engine = selectEngine()
        }
        return engine.extrapolateLocation(navigationSnapshot)
    }

    override fun matchLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult {
        // This repeats the data source check, so whichever of the two calls runs first after a
        // source change performs the swap.
        val newDataSource = hybridStore.activeDataSource
        if (activeDataSource != newDataSource) {
            activeDataSource = newDataSource
            engine.close()

            engine = selectEngine()
        }
        return engine.matchLocation(navigationSnapshot)
    }

    /**
     * This identity-based name appears in the factory's creation log.
     */
    override fun toString() = "HybridMapMatchingEngine@${hashCode()}"

    companion object {
        private val TAG = HybridMapMatchingEngine::class
    }
}
