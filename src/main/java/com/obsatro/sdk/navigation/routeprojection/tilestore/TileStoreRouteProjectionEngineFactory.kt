/*
 * Assembles a RouteProjectionEngine backed by a NavigationTileStore. It puts the store, the
 * configured lengths and a new route projector into a RouteProjectionService, then wraps that
 * service in a TileStoreRouteProjectionEngine and logs the result at INFO level. Building the
 * service attaches the projector to the store's access, so the engine can project as soon as it is
 * returned. The caller owns the engine, and closing it closes the projector.
 */
package com.obsatro.sdk.navigation.routeprojection.tilestore

import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionEngineOptions
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectorFactory
import com.obsatro.sdk.navigation.routeprojection.tilestore.internal.RouteProjectionService
import com.obsatro.sdk.navigation.routeprojection.tilestore.internal.TileStoreRouteProjectionEngine

/**
 * Factory used to create RouteProjectionEngine using NavigationTileStore
 */
object TileStoreRouteProjectionEngineFactory {

    /**
     * The KClass serves as the log tag for this factory's messages.
     */
    private val TAG = TileStoreRouteProjectionEngineFactory::class

    /**
     * Creates the instance of the TileStoreRouteProjectionEngine
     * @param dataStore instance of the [NavigationTileStore]
     * @param projectionOptions instance of the [RouteProjectionEngineOptions]
     * @return instance of the [RouteProjectionEngine]
     */
    @JvmStatic
    fun create(
        dataStore: NavigationTileStore,
        projectionOptions: RouteProjectionEngineOptions = RouteProjectionEngineOptions(),
    ): RouteProjectionEngine {
        // Each call creates its own projector, so separate engines share no projector state.
        // projectionLength may be null, while the window and overlap lengths are always supplied.
        val projectionService = RouteProjectionService(
            dataStore = dataStore,
            projectionLength = projectionOptions.projectionLength,
            windowLength = projectionOptions.windowLength,
            overlapLength = projectionOptions.overlapLength,
            routeProjector = RouteProjectorFactory.create(),
        )
        // also returns the engine unchanged. In the message, $it prints the engine's identity
        // string.
        return TileStoreRouteProjectionEngine(projectionService).also {
            // The check means the interpolated message string is only built when INFO logging is
            // enabled.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "SDK Info: Created $it with $projectionOptions.",
                    null
                )
            }
        }
    }
}
