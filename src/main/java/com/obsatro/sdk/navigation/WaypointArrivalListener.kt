package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

/**
 * A listener that is notified when a waypoint of the route is reached or left.
 */
public interface WaypointArrivalListener {

    /**
     * Called when a waypoint has been reached.
     *
     * @param waypoint The reached waypoint.
     * @param route The route the waypoint belongs to.
     */
    public fun onWaypointArrived(waypoint: RouteStop, route: Route)

    /**
     * Called when a reached waypoint has been left.
     *
     * @param waypoint The departed waypoint.
     * @param route The route the waypoint belongs to.
     */
    public fun onWaypointDeparted(waypoint: RouteStop, route: Route)
}
