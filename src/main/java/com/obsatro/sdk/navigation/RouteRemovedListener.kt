package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * A listener that is notified when a route is removed from the navigation.
 */
public fun interface RouteRemovedListener {

    /**
     * Called when a route has been removed.
     *
     * @param route The removed route.
     * @param reason The reason why the route was removed.
     */
    public fun onRouteRemoved(route: Route, reason: RouteRemovedReason)
}
