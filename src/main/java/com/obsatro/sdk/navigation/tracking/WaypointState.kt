/*
 * Records the waypoint crossed into a later leg; null means none.
 */
package com.obsatro.sdk.navigation.tracking

import com.obsatro.sdk.routing.route.RouteStop

data class WaypointState(
    val transitionWaypoint: RouteStop? = null
) {
    val hasTransitionToAnotherLeg: Boolean = transitionWaypoint != null
}
