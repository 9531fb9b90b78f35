/*
 * Compares a route point's route offset with a single threshold distance.
 */
package com.obsatro.sdk.navigation.datastoreselection.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

internal class RoutePointOffsetRangeComparator(
    private val threshold: Distance,
) : (RoutePoint) -> Int {
    /**
     * The result is positive once the point lies beyond the threshold.
     */
    override fun invoke(routePoint: RoutePoint): Int = routePoint.routeOffset.compareTo(threshold)
}
