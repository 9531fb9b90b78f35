package com.obsatro.sdk.navigation.mapmatching.tilestore

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.unified.internal.UnifiedMapMatchingEngine

/**
 * Factory used to create a map matching engine over a [NavigationTileStore].
 */
object TileStoreMapMatchingEngineFactory {

    private val TAG = TileStoreMapMatchingEngineFactory::class

    /**
     * Creates a map matching engine whose native matcher is adapted to the tile store's access.
     * The caller owns the engine and must close it.
     *
     * @param navigationTileStore The tile store the engine matches against.
     * @param timeProvider The time provider used to determine current system time.
     * @return The map matching engine.
     */
    @JvmStatic
    fun create(
        navigationTileStore: NavigationTileStore,
        timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
    ): MapMatchingEngine =
        UnifiedMapMatchingEngine(
            storeAccessProvider = navigationTileStore,
            timeProvider = timeProvider,
        ).also { instance ->
            Logger.i(TAG) { "SDK Info: Created $instance." }
        }
}
