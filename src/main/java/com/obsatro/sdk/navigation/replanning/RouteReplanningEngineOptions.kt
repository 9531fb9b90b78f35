package com.obsatro.sdk.navigation.replanning

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Options for the route replanning engine.
 *
 * @property routeUpdateMode The route update mode.
 * @property replanRouteInterval The interval between route replanning requests.
 * @property validRemainingRouteDuration The duration of a valid remaining route.
 */
public class RouteReplanningEngineOptions(
        public val routeUpdateMode: RouteUpdateMode = DEFAULT_ROUTE_UPDATE_MODE,
        public val replanRouteInterval: Duration = DEFAULT_REPLAN_ROUTE_INTERVAL,
        public val validRemainingRouteDuration: Duration = DEFAULT_VALID_ROUTE_DURATION_REMAINING,
) {

    /**
     * The defaults are 180 seconds (3 minutes) between replanning requests and 600 seconds (10
     * minutes) for the remaining-route duration.
     */
    public companion object {
        public val DEFAULT_ROUTE_UPDATE_MODE: RouteUpdateMode = RouteUpdateMode.Enabled
        public val DEFAULT_REPLAN_ROUTE_INTERVAL: Duration = 180.seconds
        public val DEFAULT_VALID_ROUTE_DURATION_REMAINING: Duration = 600.seconds
    }

    /**
     * This is a plain class, so equals and hashCode stay reference-based and only toString is
     * overridden.
     */
    override fun toString(): String =
        "RouteReplanningEngineOptions(" +
                "routeUpdateMode=$routeUpdateMode, " +
                "replanRouteInterval=$replanRouteInterval, " +
                "validRemainingRouteDuration=$validRemainingRouteDuration" +
                ")"
}
