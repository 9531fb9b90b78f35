package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * Captures a route and its update reason, and delivers both to the listener it is invoked with.
 */
private class NotifyRouteUpdatedListener(
    private val route: Route,
    private val reason: RouteUpdatedReason,
) : (RouteUpdatedListener) -> Unit {

    override fun invoke(listener: RouteUpdatedListener) {
        listener.onRouteUpdated(route, reason)
    }
}
