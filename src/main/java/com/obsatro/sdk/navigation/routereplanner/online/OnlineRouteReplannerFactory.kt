package com.obsatro.sdk.navigation.routereplanner.online

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routereplanner.DefaultRouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerConfiguration
import com.obsatro.sdk.routing.RoutePlanner

object OnlineRouteReplannerFactory {

    /**
     * Creates an instance of [RouteReplanner] that plans routes online.
     *
     * @param routePlanner instance of the [RoutePlanner] with online route planning capabilities
     * @param configuration configuration of the [RouteReplanner]
     */
    @JvmStatic
    fun create(
        routePlanner: RoutePlanner,
        configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
    ): RouteReplanner {
        // Returned as is. Unlike the offline factory, nothing wraps it, so every call goes through
        // DefaultRouteReplanner.
        val routeReplanner = DefaultRouteReplanner.create(routePlanner, configuration)
        // The guard avoids building the message and its toString calls when INFO logging is
        // disabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "SDK Info: Created $routeReplanner with $routePlanner and $configuration.",
                null,
            )
        }
        return routeReplanner
    }

    private val TAG = OnlineRouteReplannerFactory::class
}
