package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint
import kotlin.math.abs
import kotlin.time.Duration

/**
 * Interpolates travel time for a given [Distance] along a route defined by a list of [RoutePoint]s.
 *
 * The [RoutePointInterpolator] uses a binary search to find the two route points surrounding the given distance.
 * Then it linearly interpolates the travel time between those points.
 *
 * If the given distance is exactly one of the points or after the last, the travel time of the
 * corresponding point is returned; before the first point, zero is returned.
 */
internal object RoutePointInterpolator {

    /**
     * The points must be sorted ascending by routeOffset. For an empty list the search returns -1,
     * so the result is zero.
     */
    fun interpolateTravelTime(distance: Distance, routePoints: List<RoutePoint>): Duration {
        val index = routePoints.binarySearch { it.routeOffset.compareTo(distance) }
        if (index >= 0) {
            // Found exact match.
            return routePoints[index].travelTime
        }
        // binarySearch returns -(insertionPoint) - 1 when nothing matches, so this recovers the
        // insertion point.
        val indexAfter = abs(index + 1)
        return when (indexAfter) {
            0 -> Duration.ZERO
            in (routePoints.lastIndex + 1)..Int.MAX_VALUE -> routePoints.last().travelTime
            else -> {
                // Interpolate between two closest points.
                val before = routePoints[indexAfter - 1]
                val after = routePoints[indexAfter]
                // Example: points at 100 m (10 s) and 300 m (30 s), with distance 150 m, give
                // fraction 0.25 and 15 s.
                val fraction =
                    (distance - before.routeOffset) / (after.routeOffset - before.routeOffset)
                before.travelTime + (after.travelTime - before.travelTime) * fraction
            }
        }
    }
}
