@file:JvmName("RoutePointKt")

package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import kotlin.math.abs

/**
 * Finds the segment of a route that the given distance falls on.
 *
 * @param distanceAlongRoute distance offset along the route to find the corresponding segment for.
 * If the `distanceAlongRoute` is zero or negative, the method returns the first segment of the route.
 * If it is at or beyond the offset of the last point, the method returns the last segment.
 *
 * @return A [Segment] containing the two [RoutePoint]s that define the segment that
 * the distance falls on.
 */
public fun List<RoutePoint>.segmentForDistance(distanceAlongRoute: Distance): Segment {
    // The list must hold at least two points sorted by ascending routeOffset. An empty list throws
    // at first(), and a single point throws at this[1].
    return when {
        distanceAlongRoute <= Distance.ZERO -> Segment(start = this.first(), end = this[1])
        // An offset exactly equal to the last point's offset also yields the last segment.
        distanceAlongRoute >= this.last().routeOffset ->
            Segment(start = this[this.lastIndex - 1], end = this.last())

        else -> {
            // Binary search relies on the ascending routeOffset order. With unsorted points, the
            // chosen segment is undefined.
            val result = this.binarySearch {
                it.routeOffset.compareTo(distanceAlongRoute)
            }
            // A negative result encodes the insertion point; the segment starts one point before it.
            val index = result.takeIf { it >= 0 } ?: abs(result + 2)
            // For offsets of 0, 10 and 20 m, searching 15 m returns -3, which gives index 1 and
            // the segment from 10 to 20 m. An exact hit on 10 m gives the same segment.
            Segment(
                start = this[index],
                end = this[index + 1],
            )
        }
    }
}
