package com.obsatro.sdk.navigation.horizon

import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.Route

/**
 * Creates the [HorizonRoute] for a route; each created route gets a new [HorizonRouteId].
 */
internal class HorizonRouteFactory {
    fun create(
        route: Route,
        routeProgress: RouteProgress?,
        projectedRoute: ProjectedRoute?,
    ): HorizonRoute = HorizonRoute(route, routeProgress, projectedRoute)
}
