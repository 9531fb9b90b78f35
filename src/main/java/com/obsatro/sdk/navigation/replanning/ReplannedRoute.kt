package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

/**
 * A route produced by replanning.
 *
 * @property route The replanned route.
 * @property replanningReason Why the route was replanned.
 * @property routePlanningOptions The options the route was planned with.
 */
public data class ReplannedRoute(
    val route: Route,
    val replanningReason: RouteReplanningReason,
    val routePlanningOptions: RoutePlanningOptions,
)
