package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

/**
 * Routes that have been replanned.
 *
 * @property routes A list of replanned routes.
 * @property routePlanningOptions Route planning options of the replanned routes.
 */
data class ReplannedRoutes(
    val routes: List<Route>,
    val routePlanningOptions: RoutePlanningOptions,
) {

    /**
     * Drops all but the first route from the list of routes.
     * @return A new [ReplannedRoutes] object with only the first route from the original list.
     */
    fun dropRouteAlternatives() = ReplannedRoutes(routes.take(1), routePlanningOptions)
}
