/*
 * Builds the starting RouteProgress for a route. Distance along the route is zero, and each stop
 * after the first gets one entry with running totals of leg travel time and traffic delay.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.progress.RouteStopProgress
import com.obsatro.sdk.routing.route.Route

internal fun Route.buildRouteProgress(): RouteProgress {
    val distanceAlongRoute = Distance.ZERO

    // Remaining time and traffic delay add up leg by leg, starting from an empty entry that is dropped afterwards
    var stopProgress = listOf(ActiveRouteState.emptyStopProgress)
    // Stop i+1 pairs with leg i. Each total adds the leg's value to the previous entry, so legs of
    // 10 and 15 minutes add 10, then 25.
    routeStops.drop(1).zip(legs).forEach { (routeStop, routeLeg) ->
        stopProgress = stopProgress + RouteStopProgress(
            routeStopId = routeStop.id,
            remainingTime = stopProgress.last().remainingTime + routeLeg.summary.travelTime,
            remainingDistance = routeStop.routeOffset,
            remainingTrafficDelay = stopProgress.last().remainingTrafficDelay + routeLeg.summary.trafficDelay,
        )
    }
    stopProgress = stopProgress.drop(1)

    return RouteProgress(
        distanceAlongRoute = distanceAlongRoute,
        remainingRouteStopsProgress = stopProgress,
    )
}
