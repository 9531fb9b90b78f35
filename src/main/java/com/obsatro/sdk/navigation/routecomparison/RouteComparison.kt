package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Finds where two routes fork: the last point both routes share, counted from their start.
 *
 * @return The fork point on the first route and on the second route, or null if the routes do not
 * start at the same point.
 */
internal fun findForkPoints(first: Route, second: Route): Pair<RoutePoint, RoutePoint>? {
    val firstPoints = first.routePoints
    val secondPoints = second.routePoints
    var index = 0
    while (index < firstPoints.size && index < secondPoints.size &&
        firstPoints[index].coordinate == secondPoints[index].coordinate
    ) {
        index++
    }
    return if (index == 0) null else Pair(firstPoints[index - 1], secondPoints[index - 1])
}

/**
 * Compares this route with a route that forks from it. Positive differences mean this route has
 * more remaining after the fork than [forkingRoute].
 *
 * @param forkingRoute The route that forks from this one.
 * @return The differences, or a failure if the routes do not share a start.
 */
public fun Route.compareToForkingRoute(forkingRoute: Route): Result<RouteDifferences, RouteComparisonFailure> {
    val forkPoints = findForkPoints(this, forkingRoute)
        ?: return Result.failure(
            RouteComparisonFailure("Routes ${this.id} and ${forkingRoute.id} do not share a fork point."),
        )
    val calculator = RouteDifferencesCalculator(
        Pair(this, forkPoints.first),
        Pair(forkingRoute, forkPoints.second),
    )
    return Result.success(
        RouteDifferences(
            timeDifference = calculator.calculateTimeDifference(),
            lengthDifference = calculator.calculateLengthDifference(),
            chargingDifference = calculator.calculateChargingDifference(),
        ),
    )
}

/**
 * Compares [activeRoute] with [forkingRoute], see [Route.compareToForkingRoute].
 */
@JvmName("compareRouteToForkingRoute")
public fun compareToForkingRoute(
    activeRoute: Route,
    forkingRoute: Route,
): Result<RouteDifferences, RouteComparisonFailure> = activeRoute.compareToForkingRoute(forkingRoute)
