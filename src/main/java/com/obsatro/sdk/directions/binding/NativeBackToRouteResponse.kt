package com.obsatro.sdk.directions.binding

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route

/**
 * The result of a back-to-route request of the native routing engine.
 *
 * @property route The route back to the original route, or the failure to plan it.
 * @property stitchingPointIndex The index of the point of the original route where the route
 * back joins it, or `null` if it is not known.
 */
public data class NativeBackToRouteResponse(
    val route: Either<RoutingFailure, Route>,
    val stitchingPointIndex: Int?,
)
