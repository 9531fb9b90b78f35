/*
 * Compares each route point's offset with one fixed distance: negative before it, zero at it,
 * positive past it, as binary searches expect.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

// efficient function implementation of `{ it.routeOffset.compareTo(routeOffset) }`
internal class RouteOffsetDistanceCompare(
    val routeOffset: Distance,
) : Function1<RoutePoint, Int> {
    override fun invoke(rp: RoutePoint) = rp.routeOffset.compareTo(routeOffset)
}
