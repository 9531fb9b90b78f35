package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * Captures a route and its update reason and delivers both to a RouteUpdatedListener2 when invoked
 * with one.
 */
private class NotifyRouteUpdatedListener2(
    private val route: Route,
    private val reason: RouteUpdatedReason,
) : (RouteUpdatedListener2) -> Unit {

    override fun invoke(listener: RouteUpdatedListener2) {
        listener.onRouteUpdated(route, reason)
    }
}
