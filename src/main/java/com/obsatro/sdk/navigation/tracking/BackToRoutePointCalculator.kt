/*
 * Converts a vehicle location into a coordinate on the route. It first matches the location to a
 * route point and a distance along the route, then places the result on that point's segment.
 */
package com.obsatro.sdk.navigation.tracking

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.navigation.internal.NearbySegmentsFinder
import com.obsatro.sdk.navigation.progress.DistanceAlongRouteCalculator
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.Route

internal object BackToRoutePointCalculator {

    private val distanceAlongRouteCalculator = DistanceAlongRouteCalculator().apply {
        segmentsFilter = NearbySegmentsFinder
    }

    fun calculate(route: Route, currentLocation: GeoLocation, progress: RouteProgress): GeoPoint {
        val (routePoint, distanceAlongSegment) = distanceAlongRouteCalculator
            .calculateDistanceAlongRoute(currentLocation, route.routePoints, progress)

        // Subtracting the point's own offset turns the distance along the route into a distance
        // past that point: 1250 m along, with a point at 1200 m, gives 50 m.
        return routePoint.intermediatePoint(distanceAlongSegment - routePoint.routeOffset)
    }
}
