/*
 * Builds an offline RouteReplanner by creating a DefaultRouteReplanner from the given planner and
 * layering OfflineRouteReplanner on top, so both use the same RoutePlanner instance; each creation
 * is logged at INFO level.
 */
package com.obsatro.sdk.navigation.routereplanner.offline

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routereplanner.DefaultRouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerConfiguration
import com.obsatro.sdk.routing.RoutePlanner

object OfflineRouteReplannerFactory {

    /**
     * Creates an instance of [RouteReplanner] that plans routes offline.
     *
     * @param routePlanner instance of the [RoutePlanner] with offline route planning capabilities
     * @param configuration configuration of the [RouteReplanner]
     */
    @JvmStatic
    fun create(
        routePlanner: RoutePlanner,
        configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
    ): RouteReplanner {
        // Planning methods of the result are served by this default replanner, built from the same
        // planner and configuration.
        val defaultRouteReplanner = DefaultRouteReplanner.create(routePlanner, configuration)
        // The configuration reaches only the default replanner; the offline wrapper uses its
        // default time provider.
        val routeReplanner = OfflineRouteReplanner(defaultRouteReplanner, routePlanner)
        // Checking first skips building the message string when INFO is not loggable.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "SDK Info: Created $routeReplanner with $routePlanner and $configuration",
                null,
            )
        }
        return routeReplanner
    }

    private val TAG = OfflineRouteReplannerFactory::class
}
