package com.obsatro.sdk.map.display.route

/**
 * Notified when a route is tapped.
 */
public fun interface RouteClickListener {
    public fun onRouteClick(route: Route)
}
