package com.obsatro.sdk.navigation.tracking

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.common.routeLegForProgress
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

internal class WaypointTransitionDetector {

    /**
     * Matching is by id, so a different RouteStop instance with the same id counts as arrived.
     */
    private fun isInArrivalHistory(waypoint: RouteStop, waypointStatusHistory: List<WaypointStatus>): Boolean {
        return waypointStatusHistory.any { it.waypoint.id == waypoint.id }
    }

    private fun transitionWaypoint(route: Route, currentDistanceAlongRoute: Distance): RouteStop? {
        val currentLeg = route.routeLegForProgress(currentDistanceAlongRoute)
        val currentLegIndex = route.legs.indexOf(currentLeg)
        // Leg index i maps to waypoints[i - 1], so leg 2 gives waypoints[1]. On the first leg no
        // waypoint precedes, so the result is null.
        return if (currentLegIndex != 0) {
            route.waypoints[currentLegIndex - 1]
        } else null
    }

    // Determines which waypoint the user is transitioning to if there was a transition from one leg to the next.
    fun getNextWaypointState(route: Route, currentDistanceAlongRoute: Distance, waypointState: WaypointState, waypointStatusHistory: List<WaypointStatus>):
            WaypointState {
        val nextWaypoint = transitionWaypoint(route, currentDistanceAlongRoute)

        // A waypoint already in the arrival history is not treated as a pending transition, so the
        // state holds null for it.
        return waypointState.copy(transitionWaypoint = if (nextWaypoint == null || isInArrivalHistory(nextWaypoint, waypointStatusHistory)) null else nextWaypoint)
    }

    // Detects when a waypoint transition have occurred but the waypoint was skipped without arriving in it.
    fun hasSkippedWaypoint(waypointState: WaypointState, waypointStatusHistory: List<WaypointStatus>): Boolean =
        waypointState.hasTransitionToAnotherLeg && !isInArrivalHistory(waypointState.transitionWaypoint!!, waypointStatusHistory)
}
