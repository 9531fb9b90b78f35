package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * A listener that informs the state of the route updates.
 */
fun interface RouteUpdatedListener {

    /**
     * Called when a route has updated.
     *
     * @param route The route.
     * @param reason The reason of update.
     */
    fun onRouteUpdated(route: Route, reason: RouteUpdatedReason)
}
