package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

internal class NextRoadNameProvider(
    private val stop: RouteStop,
    private val route: Route,
) : () -> String? {
    override fun invoke(): String? {
        // Name of the next significant road after the last instruction of the leg that ends at this stop.
        val stopIndex = route.routeStops.indexOf(stop)
        // indexOf gives -1 for an unknown stop and 0 for the first stop. Both yield null, not an
        // exception.
        return route.legs.getOrNull(stopIndex - 1)
            ?.instructions
            ?.lastOrNull()
            ?.nextSignificantRoad
            ?.name
            ?.plainText
    }
}
