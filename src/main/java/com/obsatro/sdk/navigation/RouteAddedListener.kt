package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

/**
 * A listener that is notified when a route is added to the navigation.
 */
public fun interface RouteAddedListener {

    /**
     * Called when a route has been added.
     *
     * @param route The added route.
     * @param options The planning options the route was planned with.
     * @param reason The reason why the route was added.
     */
    public fun onRouteAdded(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason)
}
