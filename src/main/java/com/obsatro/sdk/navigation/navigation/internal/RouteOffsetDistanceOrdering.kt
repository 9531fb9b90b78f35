/*
 * Orders a route point against one stored distance by route offset, giving negative, zero or
 * positive, the shape binary searches over sorted points use.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

// efficient function implementation of `{ it.routeOffset.compareTo(routeOffset) }`
internal class RouteOffsetDistanceOrdering(
    val routeOffset: Distance,
) : Function1<RoutePoint, Int> {
    override fun invoke(rp: RoutePoint) = rp.routeOffset.compareTo(routeOffset)
}
