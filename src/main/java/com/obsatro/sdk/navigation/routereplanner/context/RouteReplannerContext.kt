/*
 * Builds one RouteReplannerService from the planner and the configuration's two thresholds the
 * first time it is read. When no time provider is passed, the system clock provider is used.
 */
package com.obsatro.sdk.navigation.routereplanner.context

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerConfiguration
import com.obsatro.sdk.navigation.routereplanner.application.RouteReplannerService
import com.obsatro.sdk.routing.RoutePlanner

internal class RouteReplannerContext(
    routePlanner: RoutePlanner,
    routeReplannerConfiguration: RouteReplannerConfiguration,
    timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still create a single
     * service. The thresholds are read from the configuration at that moment.
     */
    val routeReplannerService: RouteReplannerService by lazy {
        RouteReplannerService(
            routePlanner = routePlanner,
            pointDifferenceThreshold = routeReplannerConfiguration.pointDifferenceThreshold,
            pointDifferenceNumberThreshold = routeReplannerConfiguration.pointDifferenceNumberThreshold,
            timeProvider = timeProvider,
        )
    }
}
