/*
 * Pairs the main route outcome with an optional better-route outcome, each a failure or a route.
 */
package com.obsatro.sdk.directions.binding

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route

data class MainRouteResponse(
    val mainRoute: Either<RoutingFailure, Route>,
    val betterRoute: Either<RoutingFailure, Route>?,
)
