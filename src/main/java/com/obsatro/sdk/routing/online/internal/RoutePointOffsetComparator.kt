package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Compares a route point's offset with the given [distance].
 */
internal class RoutePointOffsetComparator(private val distance: Distance) : (RoutePoint) -> Int {

    /**
     * Negative before [distance], zero at it, positive after; this fits List.binarySearch on
     * points sorted by offset.
     */
    override fun invoke(routePoint: RoutePoint): Int = compareValues(routePoint.routeOffset, distance)
}
