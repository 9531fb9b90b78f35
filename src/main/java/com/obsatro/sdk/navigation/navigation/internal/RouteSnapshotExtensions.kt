/*
 * Decides whether the vehicle is within a fixed travel-time threshold of the point where a
 * proposed route forks from the primary one. It compares the fork point's travel time with that of
 * the route point nearest the current distance along the route.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.collections.binarySearchByNearest
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.routing.route.Route
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private val logger = Logger
private const val logClass = "RouteSnapshotExtensions"
/**
 * With this threshold, a fork 30 seconds ahead counts as close, while one 60 seconds ahead does
 * not.
 */
private val forkPointThreshold = 45.toDuration(DurationUnit.SECONDS)

internal fun RouteSnapshot.isForkPointClose(routeSnapshot: RouteSnapshot?): Boolean = if (routeSnapshot != null) {
    // The fork may be listed on either route, so the receiver's route is searched for the proposed
    // route's id first, and then the reverse.
    val travelTimeToForkPoint = travelTimeToForkPoint(routeSnapshot.routePlan.route)
        ?: routeSnapshot.travelTimeToForkPoint(routePlan.route)
    if (travelTimeToForkPoint == null) {
        logger.e(logClass) {
            "Considering not close to the proposed route (${routeSnapshot.routePlan.route.id}) " +
                "fork point since it doesn't appear in neither primary route (${routePlan.route.id}) " +
                "nor proposed route (${routeSnapshot.routePlan.route.id}) " +
                "fork points."
        }
        false
    } else {
        travelTimeToForkPoint < forkPointThreshold
    }
} else {
    false
}

private fun RouteSnapshot.travelTimeToForkPoint(route: Route): Duration? {
    val forkPoint = routePlan.route.forkPoints.find { it.forkingRouteId == route.id } ?: return null
    val currentDistanceAlongRoute = routeProgress.distanceAlongRoute
    val closestRoutePoint =
        routePlan.route.routePoints.binarySearchByNearest(
            currentDistanceAlongRoute,
            { it.routeOffset },
        ) { first, second ->
            val firstDistance = if (first.routeOffset < currentDistanceAlongRoute) {
                currentDistanceAlongRoute - first.routeOffset
            } else {
                first.routeOffset - currentDistanceAlongRoute
            }

            val secondDistance = if (second.routeOffset < currentDistanceAlongRoute) {
                currentDistanceAlongRoute - second.routeOffset
            } else {
                second.routeOffset - currentDistanceAlongRoute
            }

            if (firstDistance < secondDistance) {
                first
            } else {
                second
            }
        }
            ?: return null
    // For example, a fork point travel time of 300 s minus a nearest-point time of 270 s gives 30
    // s. A nearest point past the fork gives a negative result, which also falls below the
    // threshold.
    return routePlan.route.routePoints[forkPoint.index].travelTime - closestRoutePoint.travelTime
}
