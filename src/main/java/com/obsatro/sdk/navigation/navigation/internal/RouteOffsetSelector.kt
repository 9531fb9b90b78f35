/*
 * Reads a route point's route offset as a function object, with one shared instance.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

internal class RouteOffsetSelector : (RoutePoint) -> Distance {
    override fun invoke(routePoint: RoutePoint): Distance = routePoint.routeOffset

    companion object {
        val instance = RouteOffsetSelector()
    }
}
