package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.ForkPoint
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Restores on this route the fork points of [oldRoute] that lie in the part of [oldRoute] still covered by this route.
 *
 * @param oldRoute route for which a refresh has been requested.
 *
 * @return new route with the fork points restored.
 */
fun Route.restoreForkPoints(oldRoute: Route): Route {
    // The old and new routes end at the same point, so this difference is the distance already
    // travelled. For example, if the old end is at 10000 m and the new end is at 7000 m, the
    // difference is 3000 m. If either route has no points, `last()` throws.
    val distanceOffsetOfLastRoutePoint = oldRoute.routePoints.last().routeOffset - this.routePoints.last().routeOffset

    // Keep only fork points strictly ahead of the travelled distance. Fork points already passed
    // cannot appear on the new route.
    val oldIncomingForkPoints = oldRoute.forkPoints.filter {
        oldRoute.routePoints[it.index].routeOffset > distanceOffsetOfLastRoutePoint
    }

    val newForkPoints = oldIncomingForkPoints.mapNotNull { forkPoint ->
        // Fork point locations can occur more than once on parallel or identical roads, hence the additional check for
        // distance offset but with broad range because we cannot be 100% sure that Routing algorithm will produce exactly the
        // same routes (also altitude could affect the `routeOffset` a bit). The closest match by offset is taken.
        val forkPointDistanceOffsetToCompare = oldRoute.routePoints[forkPoint.index].routeOffset - distanceOffsetOfLastRoutePoint
        // For example, an old fork at 5000 m with 3000 m travelled is expected near 2000 m. It is
        // searched within 1500..2500 m.
        val maxOffsetToCompare = forkPointDistanceOffsetToCompare + FORK_POINT_SEARCH_BUFFER
        val minOffsetToCompare = forkPointDistanceOffsetToCompare - FORK_POINT_SEARCH_BUFFER

        val matchingForkPoint = this.routePoints
            .takeWindowWithIndex(minOffsetToCompare..maxOffsetToCompare)
            .filter { (_, routePoint) -> forkPoint.location == routePoint.coordinate }
            .minByOrNull { (it.value.routeOffset - forkPointDistanceOffsetToCompare).abs() }

        // Unmatched fork points are dropped here, which makes the size check below fail with
        // `IllegalStateException`.
        if (matchingForkPoint != null) {
            forkPoint.copy(
                index = matchingForkPoint.index,
                location = forkPoint.location,
                forkingRouteId = forkPoint.forkingRouteId,
            )
        } else {
            null
        }
    }

    // Every fork point that lies on the remaining part of the old route is expected to be found again.
    check(oldIncomingForkPoints.size == newForkPoints.size) { "Not all fork points were restored." }

    return this.copy(
        forkPoints = newForkPoints,
    )
}

/**
 * This assumes offsets ascend. `takeWhile` stops at the first point past the window, and the
 * indices stay positions in the full list.
 */
private fun List<RoutePoint>.takeWindowWithIndex(windowOffsetRange: ClosedRange<Distance>): List<IndexedValue<RoutePoint>> = asSequence()
    .withIndex()
    .takeWhile { (_, routePoint) -> routePoint.routeOffset <= windowOffsetRange.endInclusive }
    .dropWhile { (_, routePoint) -> routePoint.routeOffset < windowOffsetRange.start }
    .toList()

/**
 * Compares two routes and returns true if their geometries are equal after a fork point (common for both routes) or false otherwise.
 */
internal fun Route.equalGeometryAfterForkingPoint(
    routeToCompare: Route,
    referenceRoute: Route,
): Boolean {
    val (routeGeometry, outdatedGeometry) = try {
        geometryAfterForkingPoint(this, referenceRoute) to geometryAfterForkingPoint(routeToCompare, referenceRoute)
    } catch (illegalArgumentException: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(
                "AlternativeRouteExtensions",
                LogLevel.ERROR,
                "equalGeometryAfterForkingPoint(): Not able to compare geometries for routes [${this.id}, ${routeToCompare.id}]: ${illegalArgumentException.message}",
                null,
            )
        }
        return false
    }

    // It is not just about checking the amount of route points. Even if the amounts are equal, the points themselves
    // may still differ.
    if (routeGeometry.size != outdatedGeometry.size) return false

    routeGeometry.forEachIndexed { index, routePoint ->
        val otherRoutePoint = outdatedGeometry[index]
        // Points closer than 1 m count as equal.
        if (routePoint.coordinate.distanceTo(otherRoutePoint.coordinate) >= Distance.meters(1)) return false
    }

    return true
}

/**
 * Only the first fork point is used.
 */
private fun geometryAfterForkingPoint(
    route: Route,
    referenceRoute: Route,
) = route.forkPoints.firstOrNull()?.let { route.routePoints.subList(it.index, route.routePoints.size) }
    ?: throw IllegalArgumentException("The provided route (${route.id}) has no fork point for the provided refreshed route (${referenceRoute.id})")

private val FORK_POINT_SEARCH_BUFFER = Distance.meters(500)
