package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.routing.route.Route

/**
 * Validates [replannedRoute].
 *
 * Returns [Either.Right] with a [Route] on success or [Either.Left] with a
 * [RouteMergingFailure] in case of failure.
 *
 * @param currentRoute is the current route.
 * @param replannedRoute is the replanned route to be validated.
 * @param distanceAlongRoute is distance travelled.
 */
internal fun ReplannedRouteValidator.validateReplannedRoute(
    currentRoute: Route,
    replannedRoute: Route,
    distanceAlongRoute: Distance,
): Either<RouteMergingFailure, Route> {
    // legsValid holds the geometry result from validateRoutePoints, and pointsOrderValid holds the
    // leg check from validateRouteLegs.
    val legsValid = validateRoutePoints(
        oldRoute = currentRoute,
        newRoute = replannedRoute,
    )
    val pointsOrderValid = validateRouteLegs(
        oldRoute = currentRoute,
        newRoute = replannedRoute,
        distanceAlongRoute = distanceAlongRoute,
    )

    return if (legsValid && pointsOrderValid) {
        right(replannedRoute)
    } else {
        left(
            RouteMergingFailure(
                currentRoute,
                replannedRoute,
                when (!legsValid) {
                    true -> RouteMergingFailureReason.GeometryValidationFailureReason(
                        "Replanned route geometry validation failed.",
                    )

                    else -> RouteMergingFailureReason.RouteLegsValidationFailureReason(
                        "Replanned route legs validation failed.",
                    )
                },
            ),
        )
    }
}
