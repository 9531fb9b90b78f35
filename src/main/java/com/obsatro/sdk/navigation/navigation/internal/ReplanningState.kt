/*
 * Mutable working state for replanning, seeded from a route plan with its route, progress and
 * planning options; the replanning reason and projected route start as null.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute

internal class ReplanningState(routePlan: RoutePlan) {
    var route = routePlan.route
    /**
     * Built once from the initial route; assigning a new route later does not rebuild this
     * progress.
     */
    var routeProgress = route.buildRouteProgress()
    var replanningReason: RouteReplanningReason? = null
    var routePlanningOptions = routePlan.routePlanningOptions
    var projectedRoute: ProjectedRoute? = null
}
