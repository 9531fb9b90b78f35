package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.routing.route.Route

/**
 * A [RouteClickedListener] is notified when a route is clicked.
 */
fun interface RouteClickedListener {
    /**
     * Callback can be used to listen to route clicks.
     *
     * @param routingRoute the routing route data object that's clicked.
     * @param mapDisplayRoute the route input object that's clicked.
     */
    fun onRouteClicked(
        routingRoute: Route,
        mapDisplayRoute: com.obsatro.sdk.map.display.route.Route,
    )
}
