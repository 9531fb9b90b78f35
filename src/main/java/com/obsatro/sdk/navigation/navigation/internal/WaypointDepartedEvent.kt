/*
 * Event naming a departed route stop and its route, with equality and hashCode generated from both
 * fields.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

internal data class WaypointDepartedEvent(val waypoint: RouteStop, val route: Route) : BaseEvent() {
    override fun toString(): String = "WaypointDeparted(waypoint=$waypoint, route=$route)"
}
