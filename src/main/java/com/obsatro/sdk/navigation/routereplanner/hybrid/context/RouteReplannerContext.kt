package com.obsatro.sdk.navigation.routereplanner.hybrid.context

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerConfiguration
import com.obsatro.sdk.navigation.routereplanner.hybrid.RouteSource
import com.obsatro.sdk.navigation.routereplanner.hybrid.application.RouteReplannerService
import com.obsatro.sdk.routing.RoutePlanner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A context for route replanner.
 *
 * @param routePlanners The route planners for different route sources.
 * @param configuration The configuration for the route replanner.
 * @param dispatcher The dispatcher used by the route replanner service.
 * @param timeProvider The time provider used by the route replanner service.
 *
 * @property routeReplannerService Service for route replanning.
 */
internal class RouteReplannerContext(
    routePlanners: Map<RouteSource, RoutePlanner>,
    configuration: RouteReplannerConfiguration,
    dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1),
    timeProvider: SystemTimeProvider = SystemClockTimeProvider()
) {
    /**
     * The service is built on first access, and the configuration thresholds are read at that
     * time. Kotlin's default lazy is synchronized, so concurrent first reads share one instance.
     */
    val routeReplannerService: RouteReplannerService by lazy {
        // The default dispatcher given here allows at most one task at a time on the IO pool.
        RouteReplannerService(
            routePlanners = routePlanners,
            pointDifferenceThreshold = configuration.pointDifferenceThreshold,
            pointDifferenceNumberThreshold = configuration.pointDifferenceNumberThreshold,
            dispatcher = dispatcher,
            timeProvider = timeProvider,
        )
    }
}
