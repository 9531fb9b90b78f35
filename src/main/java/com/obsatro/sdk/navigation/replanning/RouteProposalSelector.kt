package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.routing.route.Route

/**
 * Chooses the route to propose after a route refresh.
 */
public interface RouteProposalSelector {

    /**
     * Selects between the refreshed route and its alternatives.
     *
     * @param refreshedRoutePlan The refreshed route with its planning options.
     * @param alternatives The alternatives planned with it.
     * @return The selected route.
     */
    public fun select(refreshedRoutePlan: RoutePlan, alternatives: List<Route>): ReplannedRoute
}
