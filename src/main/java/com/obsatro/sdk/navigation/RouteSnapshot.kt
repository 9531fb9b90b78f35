package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.progress.RouteStopProgress
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.RouteStop
import kotlin.time.Duration

/**
 * Snapshot of the current route progression.
 *
 * @property routePlan The [RoutePlan] that is currently being navigated on.
 * @property projection The [ProjectedRoute] of user's current location onto the route.
 * @property numberOfVisitedWaypoints The number of waypoints that have been visited.
 * @property nextWaypoint The next waypoint the user is heading to.
 * @property routeProgress The current progress along the route.
 * @property waypointStatusHistory The history of the arrival statuses for the route's waypoints.
 */
data class RouteSnapshot(
    val routePlan: RoutePlan,
    val projection: ProjectedRoute? = null,
    val numberOfVisitedWaypoints: Int = DEFAULT_NUMBER_OF_VISITED_WAYPOINTS,
    val nextWaypoint: RouteStop? = null,
    val routeProgress: RouteProgress = defaultRouteProgress(routePlan),
    val waypointStatusHistory: List<WaypointStatus> = emptyList(),
) {
    /**
     * Private, so these defaults are reachable only through the constructor's default arguments.
     */
    private companion object {
        @Deprecated(
            message = "Setting the next stop by route snapshot property will be removed in future SDK versions in favour of explicit navigation API usage.",
            level = DeprecationLevel.WARNING,
        )
        /**
         * Zero means no waypoint has been visited yet.
         */
        const val DEFAULT_NUMBER_OF_VISITED_WAYPOINTS: Int = 0

        /**
         * Evaluated on each construction that omits routeProgress, so routePlan.route must have a
         * destination. It yields one schedule for that destination stop, with zero remaining time,
         * zero remaining distance and no traffic delay mismatch.
         */
        fun defaultRouteProgress(routePlan: RoutePlan) =
            RouteProgress(
                distanceAlongRoute = Distance.ZERO,
                remainingRouteStopsProgress = listOf(
                    RouteStopProgress(
                        routeStopId = routePlan.route.destination.id,
                        remainingTime = Duration.ZERO,
                        remainingDistance = Distance.ZERO,
                    ),
                ),
            )
    }
}
