package com.obsatro.sdk.navigation.routereplanner.common.options

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.vehicle.Vehicle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Used for requesting route update.
 *
 * @param location Actual location we want to update route for - it interferes with [distanceAlongRoute].
 * @property route Original route to be updated.
 * @property routePlanningOptions Original route planning options of the route to be updated.
 * @property routeProgress Progress for the route to be updated.
 * @property numberOfVisitedWaypoints Number of visited waypoints indicating part of the route already traversed by driver.
 * Used for eliminating route options that specify supporting points for route portions that are no longer relevant.
 * @property vehicle Vehicle used to drive on the route.
 * @property isOnRoute determines whether supplied location is on the route.
 * @property waypointStatusHistory all the waypoints visited on a route.
 * @property isVisitingChargingStop determines whether the user has arrived at the next waypoint
 * and that waypoint has charging information.
 */
public class UpdateOptions internal constructor(
    location: GeoLocation,
    public val route: Route,
    public val routePlanningOptions: RoutePlanningOptions,
    public val routeProgress: RouteProgress,
    public val numberOfVisitedWaypoints: Int,
    public val vehicle: Vehicle,
    public val isOnRoute: Boolean,
    nextWaypoint: RouteStop?,
    public val waypointStatusHistory: List<WaypointStatus>,
) {
    /**
     * False on an empty history. True only when the next waypoint has charging information and the
     * latest status is an arrival at that same waypoint.
     */
    public val isVisitingChargingStop: Boolean =
        nextWaypoint?.chargingInformation != null &&
            waypointStatusHistory.lastOrNull()?.let { waypointStatus ->
            waypointStatus.waypoint.id == nextWaypoint.id &&
                waypointStatus.state == WaypointState.Arrived
        } ?: false

    public val distanceAlongRoute: Distance
    public val currentLocation: GeoLocation

    init {
        when {
            // Progress not yet past the second route point snaps to the first point with zero
            // distance.
            isOnRoute && isAtBeginningOfRoute() -> {
                distanceAlongRoute = Distance.ZERO
                currentLocation = lastValidLocation(route, 0)
            }

            isOnRoute -> {
                distanceAlongRoute = routeProgress.distanceAlongRoute
                currentLocation = location
            }

            else -> {
                // Off route, the location snaps back to the last route point at or before the
                // progress. With offsets 0, 100 and 250 and progress 180, index 1 gives distance
                // 100.
                val index = lastValidIndex(routeProgress.distanceAlongRoute, route.routePoints)
                distanceAlongRoute = route.routePoints[index].routeOffset
                currentLocation = lastValidLocation(route, index)
            }
        }
    }

    internal companion object {
        /**
         * Lower bound that [adjustMinDeviationTime] applies to
         * `AlternativeRoutesOptions.minDeviationTime` when every leg has supporting points.
         */
        public val MIN_TIME_TO_PROPOSED_ROUTE_FORK_POINT: Duration = 45.toDuration(DurationUnit.SECONDS)

        /**
         * Upper time window to a proposed route fork point.
         */
        public val MAX_TIME_TO_PROPOSED_ROUTE_FORK_POINT: Duration = 10.toDuration(DurationUnit.MINUTES)
    }

    /**
     * The heading points toward the next route point. It is null at the last point.
     */
    private fun lastValidLocation(
        route: Route,
        index: Int,
    ): GeoLocation {
        val nextRoutePointIndex = index + 1
        return GeoLocation(
            position = route.routePoints[index].coordinate,
            course = route.routePoints.getOrNull(nextRoutePointIndex)?.let {
                route.routePoints[index].coordinate.angleTo(
                    it.coordinate,
                )
            },
        )
    }

    /**
     * Binary search requires the route points to be sorted by routeOffset in ascending order.
     */
    private fun lastValidIndex(
        distanceAlongRoute: Distance,
        routePoints: List<RoutePoint>,
    ): Int = routePoints.binarySearchBy(distanceAlongRoute) {
        it.routeOffset
    }.let { index ->
        if (index < 0) {
            // Not found exactly: take the route point just before the insertion point.
            -index - 2
        } else {
            index
        }
    }

    /**
     * Needs at least two route points.
     */
    private fun isAtBeginningOfRoute(): Boolean =
        route.routePoints.size > 1 && routeProgress.distanceAlongRoute <= route.routePoints[1].routeOffset
}
