package com.obsatro.sdk.routing

import com.obsatro.sdk.routing.route.Route

/**
 * A response to a route planning request, containing the planned routes.
 */
public data class RoutePlanningResponse(
    val routes: List<Route>,
)
