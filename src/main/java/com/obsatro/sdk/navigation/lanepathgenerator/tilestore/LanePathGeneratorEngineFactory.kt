/*
 * Builds the tile-store lane path generator. It wraps the given NavigationTileStore in a
 * TileStoreMapAdapter, logs the creation at INFO level and returns a
 * DefaultLanePathGeneratorEngine that reads map data through that adapter.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.tilestore

import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngine
import com.obsatro.sdk.navigation.lanepathgenerator.common.DefaultLanePathGeneratorEngine
import com.obsatro.sdk.navigation.lanepathgeneratorengine.tilestore.internal.TileStoreMapAdapter
import kotlin.jvm.JvmStatic

/**
 * A factory object for creating [LanePathGeneratorEngine] instances.
 */
object LanePathGeneratorEngineFactory {

    /**
     * Create an instance of [LanePathGeneratorEngine].
     *
     * @param navigationTileStore Navigation tile store.
     */
    @JvmStatic
    fun create(
        navigationTileStore: NavigationTileStore
    ): LanePathGeneratorEngine {
        // The adapter reads the store's storeAccess on every property access, so the engine sees
        // the store's current access object rather than a copy taken here.
        val mapAdapter = TileStoreMapAdapter(navigationTileStore)
        val level = LogLevel.INFO
        // Checking isLoggable first skips building and writing the message when INFO is filtered
        // out.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                level,
                "Creating an instance of LanePathGeneratorEngine",
                null,
            )
        }
        return DefaultLanePathGeneratorEngine(
            mapAdapter = mapAdapter,
        )
    }

    private val TAG = LanePathGeneratorEngineFactory::class
}
