package com.obsatro.sdk.navigation.routereplanner.hybrid

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerConfiguration
import com.obsatro.sdk.navigation.routereplanner.hybrid.context.RouteReplannerContext
import com.obsatro.sdk.routing.RoutePlanner
import kotlin.reflect.KClass

/**
 * HybridRouteReplanner factory.
 */
object HybridRouteReplannerFactory {

    /**
     * Log tag for the creation messages below.
     */
    private val TAG: KClass<HybridRouteReplannerFactory> = HybridRouteReplannerFactory::class

    /**
     * Create a [HybridRouteReplanner] using an online and an offline route planner.
     *
     * @param onlineRoutePlanner Route planner registered for [RouteSource.ONLINE].
     * @param offlineRoutePlanner Route planner registered for [RouteSource.OFFLINE].
     * @param configuration RouteReplanner configuration.
     */
    @JvmStatic
    fun create(
        onlineRoutePlanner: RoutePlanner,
        offlineRoutePlanner: RoutePlanner,
        configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
    ): RouteReplanner {
        // Only ONLINE and OFFLINE get planners here; CACHE has no entry.
        val routePlanners = mapOf(
            RouteSource.ONLINE to onlineRoutePlanner,
            RouteSource.OFFLINE to offlineRoutePlanner,
        )
        val replanner = HybridRouteReplanner(
            RouteReplannerContext(
                routePlanners = routePlanners,
                configuration = configuration,
            ),
        )
        // The guard skips building the message, and the toString calls on both planners and the
        // configuration, when INFO logging is off.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "SDK Info: Created $replanner with onlineRoutePlanner=$onlineRoutePlanner, " +
                    "offlineRoutePlanner=$offlineRoutePlanner and $configuration.",
                null,
            )
        }
        return replanner
    }

    /**
     * Create a [HybridRouteReplanner] from the given route planners.
     *
     * @param routePlanners The route planners to use by this replanner.
     *                           key: The source of computation.
     *                           value: The [RoutePlanner] to use for the given source.
     * @param configuration RouteReplanner configuration.
     */
    @JvmStatic
    fun create(
        routePlanners: Map<RouteSource, RoutePlanner>,
        configuration: RouteReplannerConfiguration = RouteReplannerConfiguration(),
    ): RouteReplanner {
        // This overload checks no keys; an empty map, or one without ONLINE, reaches the context
        // as passed.
        val replanner = HybridRouteReplanner(
            RouteReplannerContext(
                routePlanners = routePlanners,
                configuration = configuration,
            ),
        )
        if (Logger.isLoggable(LogLevel.INFO)) {
            // joinToString uses ", " as its separator, so two entries render as "ONLINE: a,
            // OFFLINE: b".
            val planners = routePlanners.map { "${it.key}: ${it.value}" }.joinToString()
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "SDK Info: Created $replanner route planners $planners and $configuration.",
                null,
            )
        }
        return replanner
    }
}
