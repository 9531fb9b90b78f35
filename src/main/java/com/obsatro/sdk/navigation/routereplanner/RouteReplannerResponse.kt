package com.obsatro.sdk.navigation.routereplanner

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

/**
 * The routes a route replanner produced.
 *
 * @property routes The replanned routes, the main route first.
 * @property routePlanningOptions The options the routes were planned with.
 */
public data class RouteReplannerResponse(
    val routes: List<Route>,
    val routePlanningOptions: RoutePlanningOptions,
)
