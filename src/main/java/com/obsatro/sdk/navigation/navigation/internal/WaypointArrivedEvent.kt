/*
 * Event naming a reached route stop and the route that was current at arrival, as published by
 * WaypointArrivalHandler.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

internal data class WaypointArrivedEvent(val waypoint: RouteStop, val route: Route) : BaseEvent() {
    override fun toString(): String = "WaypointArrived(waypoint=$waypoint, route=$route)"
}
