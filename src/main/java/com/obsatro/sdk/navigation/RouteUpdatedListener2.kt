package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * A listener that is notified about route updates. Registering it, unlike [RouteUpdatedListener],
 * allows the route merging fallback.
 */
public fun interface RouteUpdatedListener2 {

    /**
     * Called when a route has been updated.
     *
     * @param route The updated route.
     * @param reason The reason of the update.
     */
    public fun onRouteUpdated(route: Route, reason: RouteUpdatedReason)
}
