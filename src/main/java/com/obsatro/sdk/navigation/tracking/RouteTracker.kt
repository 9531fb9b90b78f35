package com.obsatro.sdk.navigation.tracking

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.common.alongTrackDistance
import com.obsatro.sdk.navigation.common.shortestDistance
import com.obsatro.sdk.routing.route.Route

/**
 * Tracks whether the locations follow one route. A route is unfollowed once
 * [offRouteLocationsCounterThreshold] consecutive locations were farther than
 * [ON_ROUTE_DISTANCE] from its geometry.
 */
internal class RouteTracker(
    route: Route,
    private val offRouteLocationsCounterThreshold: Int,
) {
    constructor(routePlan: RoutePlan, offRouteLocationsCounterThreshold: Int) :
        this(routePlan.route, offRouteLocationsCounterThreshold)

    /**
     * The tracked route.
     */
    var route: Route = route
        private set

    /**
     * Whether the locations follow the route.
     */
    var isTrackingRoute: Boolean = true
        private set

    /**
     * The point of the route closest to the last location.
     */
    var backToRoutePoint: GeoPoint = route.geometry.first()
        private set

    /**
     * Why the route is not followed.
     */
    var unfollowedRouteReason: UnfollowedRouteReason = UnfollowedRouteReason.Deviated()
        private set

    private var offRouteLocationsCounter = 0

    /**
     * Takes the next location into account.
     */
    fun trackRoute(location: GeoLocation) {
        val position = location.position
        val geometry = route.geometry
        var closestDistance = position.distanceTo(geometry.first())
        var closestPoint = geometry.first()
        geometry.zipWithNext { start, end ->
            val distance = shortestDistance(start, end, position)
            if (distance < closestDistance) {
                closestDistance = distance
                closestPoint = start.intermediatePointTo(end, alongTrackDistance(start, end, position))
            }
        }
        backToRoutePoint = closestPoint
        if (closestDistance <= ON_ROUTE_DISTANCE) {
            offRouteLocationsCounter = 0
            isTrackingRoute = true
        } else {
            offRouteLocationsCounter++
            if (offRouteLocationsCounter >= offRouteLocationsCounterThreshold) {
                isTrackingRoute = false
                unfollowedRouteReason = UnfollowedRouteReason.Deviated()
            }
        }
    }

    /**
     * Replaces the tracked route with a new version of it.
     *
     * @return false if [newRoute] is another route than the tracked one.
     */
    fun updateRoute(newRoute: Route): Boolean {
        if (newRoute.id != route.id) return false
        route = newRoute
        return true
    }

    private companion object {
        /**
         * Locations within this distance of the geometry are on the route.
         */
        val ON_ROUTE_DISTANCE: Distance = Distance.meters(50)
    }
}
