package com.obsatro.sdk.navigation.routeprojection.offline

import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionEngineOptions
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectorFactory
import com.obsatro.sdk.navigation.routeprojection.offline.internal.OfflineProjectionService
import com.obsatro.sdk.navigation.routeprojection.offline.internal.OfflineRouteProjectionEngine

import kotlin.jvm.JvmStatic

/**
 * A factory that creates a [RouteProjectionEngine] that projects the current position using the map data of an [NdsStore].
 */
public object OfflineRouteProjectionEngineFactory {
    private val TAG = OfflineRouteProjectionEngineFactory::class

    /**
     * Creates a [RouteProjectionEngine].
     *
     * @param dataStore The [NdsStore] with map data for route projection.
     * @param projectionOptions Optional settings for the route projection engine.
     * @return A [RouteProjectionEngine].
     */
    @JvmStatic
    public fun create(
        dataStore: NdsStore,
        projectionOptions: RouteProjectionEngineOptions = RouteProjectionEngineOptions(),
    ): RouteProjectionEngine {
        // Projection, window and overlap lengths come straight from the options, and each engine
        // gets its own route projector.
        val offlineProjectionService = OfflineProjectionService(
            dataStore = dataStore,
            projectionLength = projectionOptions.projectionLength,
            windowLength = projectionOptions.windowLength,
            overlapLength = projectionOptions.overlapLength,
            routeProjector = RouteProjectorFactory.create(),
        )
        val routeProjectionEngine = OfflineRouteProjectionEngine(
            projectionService = offlineProjectionService,
        )
        // The message is built only if this log level is emitted.
        Logger.i(TAG) { "Created $routeProjectionEngine with $projectionOptions." }
        return routeProjectionEngine
    }
}
