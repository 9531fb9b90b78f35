/*
 * Compares a route point's offset along the route with a fixed threshold distance.
 */
package com.obsatro.sdk.navigation.datastoreselection.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

internal class RoutePointOffsetComparator(
    private val threshold: Distance,
) : (RoutePoint) -> Int {
    /**
     * Zero means the point sits exactly at the threshold.
     */
    override fun invoke(routePoint: RoutePoint): Int = routePoint.routeOffset.compareTo(threshold)
}
