/*
 * Turns a route into the model BetterRouteDrawer draws. The fork point against the active route
 * decides where the drawn geometry starts, and the marker sits a fixed distance past it, with text
 * built from the time difference.
 */
package com.obsatro.sdk.map.display.visualization.navigation.betterroute.application

import com.obsatro.quantity.Distance
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.domain.BetterRouteModel
import com.obsatro.sdk.map.display.visualization.routing.util.getCoordinateAlongRoute
import com.obsatro.sdk.map.display.visualization.routing.util.getMarkerText
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.routing.route.ForkPoint
import com.obsatro.sdk.routing.route.Route
import kotlin.time.Duration

/**
 * Distance along the route from the better route fork point at which the better route marker is placed.
 **/
private val coordinateDistance = Distance.meters(20)

/**
 * Picks the fork point whose forkingRouteId equals the active route's ID, and otherwise falls back
 * to the first fork point. A route with no fork points makes first() throw NoSuchElementException.
 */
internal fun Route.betterRouteForkPoint(activeRoute: Route?): ForkPoint {
    val forkPoint = forkPoints.firstOrNull { it.forkingRouteId == activeRoute?.id }
    return if (forkPoint != null) {
        Logger.d("RouteExt") {
            "Returning better route fork point: $forkPoint."
        }
        forkPoint
    } else {
        Logger.w("RouteExt") {
            "Unable to calculate forking point, falling back to first forking point!"
        }
        forkPoints.first()
    }
}

internal fun Route.toBetterRouteModel(
    activeRoute: Route?,
    timeDifference: Duration,
    transitionTo: RouteType? = null
): BetterRouteModel {
    val betterRouteForkPoint = betterRouteForkPoint(activeRoute)

    // Geometry is cut from the fork index to the end, so 100 points with fork index 40 give points
    // 40 to 99. The marker goes 20 meters along from the fork location.
    return BetterRouteModel(
        routeId = id,
        routeCoordinates = geometry.slice(betterRouteForkPoint.index until geometry.size),
        markerCoordinate = getCoordinateAlongRoute(betterRouteForkPoint.location, coordinateDistance),
        markerText = getMarkerText(timeDifference),
        transitionTo = transitionTo
    )
}
