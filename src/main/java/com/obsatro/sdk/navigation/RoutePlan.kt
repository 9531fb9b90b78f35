package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

/**
 * A route together with the options it was planned with. Navigation follows the route and uses
 * the options to replan it.
 *
 * @property route The route to navigate.
 * @property routePlanningOptions The options the route was planned with.
 */
public data class RoutePlan(
    val route: Route,
    val routePlanningOptions: RoutePlanningOptions,
)
