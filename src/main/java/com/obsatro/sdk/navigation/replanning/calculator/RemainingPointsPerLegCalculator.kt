package com.obsatro.sdk.navigation.replanning.calculator

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * A shared utility object providing functions to calculate remaining points per leg based on navigation progress.
 */
internal object RemainingPointsPerLegCalculator {

    /**
     * Calculates remaining points per leg based on navigation progress.
     *
     * @param legs The list of route legs.
     * @param numberOfVisitedWaypoints The number of waypoints that have been visited.
     * @param distanceAlongRoute The distance along the route that has been traveled.
     * @param routePoints The list of route points for an extended route representation.
     * @return A list of lists of remaining route points for each leg.
     */
    fun calculate(
        legs: List<RouteLeg>,
        numberOfVisitedWaypoints: Int,
        distanceAlongRoute: Distance,
        routePoints: List<RoutePoint>,
    ): List<List<RoutePoint>> {
        // Remaining points can only be derived from the extended route representation, so an empty
        // list is rejected.
        require(routePoints.isNotEmpty()) { EMPTY_ROUTE_POINTS_PASSED }
        return calculateRemainingPoints(
            numberOfVisitedWaypoints = numberOfVisitedWaypoints,
            distanceAlongRoute = distanceAlongRoute,
            routePointsPerLeg = splitPointsByLeg(routePoints, legs),
        )
    }

    private fun splitPointsByLeg(routePoints: List<RoutePoint>, legs: List<RouteLeg>): List<List<RoutePoint>> {
        var currentPointIndex = 0
        val pointsPerLeg: MutableList<List<RoutePoint>> = mutableListOf()
        for (leg in legs) {
            // Each leg's points must fit within routePoints; otherwise subList throws.
            pointsPerLeg.add(routePoints.subList(currentPointIndex, currentPointIndex + leg.points.size))
            // Consecutive legs share their boundary point, so the next leg starts on the previous
            // leg's last point. Example: legs of 4 and 3 points use indices 0..3 and 3..5, which
            // is 6 route points.
            currentPointIndex += leg.points.size - 1
        }
        return pointsPerLeg
    }

    private fun calculateRemainingPoints(
        numberOfVisitedWaypoints: Int,
        distanceAlongRoute: Distance,
        routePointsPerLeg: List<List<RoutePoint>>,
    ): List<List<RoutePoint>> {
        val startWaypointIndex = numberOfVisitedWaypoints
        // Dropping one leg per visited waypoint assumes each visited waypoint ends exactly one
        // leg. The require fails once every leg is visited.
        val remainingRoutePointsPerLeg = routePointsPerLeg.drop(startWaypointIndex)

        require(remainingRoutePointsPerLeg.isNotEmpty()) {
            "No remaining legs after dropping $startWaypointIndex visited waypoints"
        }
        return remainingRoutePointsPerLeg.dropPointsBefore(distanceAlongRoute)
    }

    private fun List<List<RoutePoint>>.dropPointsBefore(routeOffset: Distance): List<List<RoutePoint>> =
        mapIndexedTo(ArrayList(size)) { index, points ->
            if (index == 0) {
                // Points before the progress are trimmed only from the first remaining leg. The
                // cap keeps at least its last point, so the leg never becomes empty.
                points.drop(numberOfPointsBefore(points, routeOffset).coerceAtMost(points.lastIndex))
            } else {
                points
            }
        }

    private fun numberOfPointsBefore(points: List<RoutePoint>, routeOffset: Distance): Int {
        // This assumes the points are sorted by routeOffset. An exact match keeps the point at the
        // progress offset. Otherwise the insertion point counts the points before it. Example:
        // offsets 0, 100, 200 with progress 150 give -3, which becomes 2.
        val nearestPointIndex = points.binarySearch { point -> point.routeOffset.compareTo(routeOffset) }
        return if (nearestPointIndex >= 0 && nearestPointIndex <= points.lastIndex) {
            nearestPointIndex
        } else {
            // nearestPointIndex is negative == -(insertion point) - 1.
            -nearestPointIndex - 1
        }
    }

    private const val EMPTY_ROUTE_POINTS_PASSED = "Cannot calculate remaining route points. Calculation requires extended route representation but routePoints list is empty."
}
