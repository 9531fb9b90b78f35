package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.routing.route.RouteStop
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks only intermediate stops. The origin and destination are always stripped.
 */
internal class RouteStopTracker(initialRoutePlan: RoutePlan?) {

    /**
     * Iteration works on a copy of the array, so readers do not fail while the list is modified.
     */
    val waypointStatuses = CopyOnWriteArrayList<WaypointStatus>()
    var routeStops: MutableList<RouteStop> = mutableListOf()

    init {
        if (initialRoutePlan != null) {
            val routeStops = initialRoutePlan.route.routeStops
            // For example, stops [A, B, C, D] become [B, C], and two stops become an empty list.
            this.routeStops = (if (routeStops.isEmpty()) emptyList() else routeStops.subList(1, routeStops.lastIndex)).toMutableList()
        }
    }

    fun getDepartedWaypoints(): List<RouteStop> =
        waypointStatuses.filter { it.state == WaypointState.Departed }.map { it.waypoint }

    fun updateRouteStops(newRouteStops: List<RouteStop>) {

        val routeStopsWithoutFirstAndLast = if (newRouteStops.isEmpty()) emptyList() else newRouteStops.subList(1, newRouteStops.lastIndex)

        // Count the number of consecutive departed waypoints.
        val departedCount = countDepartedPrefix(routeStopsWithoutFirstAndLast)

        // Split off the leading stops that were already departed from; their statuses are dropped below
        val presetsAlongRouteInOldRoutePlanAndInNewRoutePlan = routeStopsWithoutFirstAndLast.filterIndexed { index, _ -> 0 <= index && index < departedCount }
        // Only the leading run of departed stops is removed. If the departed ids are {B} and the
        // stops are [B, C], routeStops becomes [C].
        this.routeStops = routeStopsWithoutFirstAndLast.filterIndexed { index, _ -> index >= departedCount }.toMutableList()

        val reachedStopIds = presetsAlongRouteInOldRoutePlanAndInNewRoutePlan.map { it.id }.toMutableSet()

        // A next stop that has been arrived at, but not yet departed from, also has its status
        // dropped.
        if(isNextStopArrived(this.routeStops.firstOrNull())) {
            reachedStopIds.add(this.routeStops.first().id)
        }
        waypointStatuses.removeAll(WaypointStatusFilter(reachedStopIds.toSet()))
    }

    /**
     * Returns true if the last waypoint status has state [WaypointState.Arrived] and its id matches [nextStop].
     * This indicates that the user has already reached the next waypoint, even though the trip hasn't departed from it yet.
     *
     * @param nextStop The next waypoint to check.
     */
    fun isNextStopArrived(nextStop: RouteStop?): Boolean {
        // With no statuses, no stop can count as arrived.
        val lastWaypointOnTrip = waypointStatuses.lastOrNull() ?: return false
        val isWaypointIdEqual = nextStop?.id?.let { lastWaypointOnTrip.waypoint.id == it }
        // A null nextStop yields null here, which is not true, so the result is false.
        return isWaypointIdEqual == true && lastWaypointOnTrip.state == WaypointState.Arrived
    }

    fun countDepartedPrefix(routeStopsWithoutFirstAndLast: List<RouteStop>): Int {
        val departedIds = getDepartedWaypoints().map { it.id }.toSet()
        val firstNonDepartedIndex = routeStopsWithoutFirstAndLast.indexOfFirst { it.id !in departedIds }
        // When every stop was departed, indexOfFirst returns -1 and the whole list counts.
        return if (firstNonDepartedIndex < 0) routeStopsWithoutFirstAndLast.size else firstNonDepartedIndex
    }

}
