package com.obsatro.sdk.navigation.arrival

import com.obsatro.sdk.routing.route.RouteStop

/**
 * The arrival state of one waypoint.
 *
 * @property state The state of the waypoint.
 * @property waypoint The waypoint.
 */
public data class WaypointStatus(
    val state: WaypointState,
    val waypoint: RouteStop,
)
