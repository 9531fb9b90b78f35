package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.routing.route.RouteStopId

/**
 * Predicate to filter waypoint statuses
 * @param excludedStopIds The [RouteStopId]'s of waypoint statuses that should not be included
 */
internal class WaypointStatusFilter(private val excludedStopIds: Set<RouteStopId>) : (WaypointStatus) -> Boolean {
    /**
     * Keeps a status only if its waypoint id is not excluded, so an empty set keeps every status.
     */
    override fun invoke(it: WaypointStatus): Boolean {
        val waypointId = it.waypoint.id
        return waypointId !in excludedStopIds
    }
}
