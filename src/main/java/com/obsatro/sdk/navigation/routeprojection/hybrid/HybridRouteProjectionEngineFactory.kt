package com.obsatro.sdk.navigation.routeprojection.hybrid

import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.RouteProjectionEngineOptions
import com.obsatro.sdk.navigation.routeprojection.hybrid.internal.HybridRouteProjectionEngine

import kotlin.jvm.JvmStatic

/**
 * A factory that creates a [RouteProjectionEngine] based on the data source of the specified [HybridNavigationDataStore].
 */
public object HybridRouteProjectionEngineFactory {
    private val TAG = HybridRouteProjectionEngineFactory::class

    /**
     * Creates a [RouteProjectionEngine] based on the [hybridDataStore].
     *
     * @param hybridDataStore The [HybridNavigationDataStore] with map data for route projection.
     * @param routeProjectionEngineOptions Optional settings for the route projection engine.
     * @return A [RouteProjectionEngine].
     */
    @JvmStatic
    public fun create(
        hybridDataStore: HybridNavigationDataStore,
        routeProjectionEngineOptions: RouteProjectionEngineOptions = RouteProjectionEngineOptions(),
    ): RouteProjectionEngine {
        // Both per-source engines are built here, before the first projection, so switching data
        // sources later needs no setup.
        val routeProjectionEngine = HybridRouteProjectionEngine(
            hybridDataStore,
            routeProjectionEngineOptions,
        )
        // The lambda builds the message only if this log level is emitted; the engine prints as
        // its class name and hash code.
        Logger.i(TAG) { "Created $routeProjectionEngine with $routeProjectionEngineOptions." }
        return routeProjectionEngine
    }
}
