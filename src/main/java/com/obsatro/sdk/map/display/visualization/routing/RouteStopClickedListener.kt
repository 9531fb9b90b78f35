package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.map.display.marker.Marker

/**
 * A [RouteStopClickedListener] is notified when a route stop is clicked.
 */
fun interface RouteStopClickedListener {
    /**
     * Callback can be used to listen to route stop clicks.
     *
     * @param routeStop the routing route stop data object that's clicked.
     * @param marker the route stop's marker input object that's clicked.
     */
    fun onRouteStopClicked(
        routeStop: com.obsatro.sdk.routing.route.RouteStop,
        marker: Marker,
    )
}
