/*
 * Builds the remaining route geometry, leg by leg, for a replanning request, and makes sure the
 * first leg starts where replanning should begin. calculate gets the remaining route points per
 * leg from RemainingPointsPerLegCalculator. It then picks a start point, puts it at the front of
 * the first leg, and checks the result. An IllegalArgumentException is thrown when no remaining
 * leg holds any point or the first leg has fewer than two points.
 */
package com.obsatro.sdk.navigation.replanning.calculator

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RoutePoint

internal object ConstrainedRemainingPointsCalculator {

    private val tag = ConstrainedRemainingPointsCalculator::class.simpleName
    /**
     * Gives the current position while the vehicle is still short of the first remaining point;
     * otherwise gives the first point found across the legs, skipping empty ones.
     */
    private fun determinePointToPrepend(
        legs: List<List<RoutePoint>>,
        distanceAlongRoute: Distance,
        currentPosition: GeoPoint,
    ): GeoPoint =
        when {
            shouldPrependCurrentPosition(legs, distanceAlongRoute) -> currentPosition
            else -> legs
                .asSequence()
                .map { leg -> leg.firstOrNull() }
                .find { it != null }
                ?.coordinate
                ?: throw IllegalArgumentException("$tag: No points available in remaining legs.")
        }

    private fun requireMinimumPointsInFirstLeg(remainingPoints: List<List<GeoPoint>>) {
        require(remainingPoints.isNotEmpty()) { "$tag: Remaining points cannot be empty." }
        require(remainingPoints.first().size >= 2) {
            "$tag: must ensure at least two supporting points for the first remaining leg."
        }
    }

    /**
     * True only for a positive distance that lies before the first remaining point's offset, e.g.
     * 500 m travelled with the first point at 620 m; zero or negative distance gives false.
     */
    private fun shouldPrependCurrentPosition(
        legs: List<List<RoutePoint>>,
        distanceAlongRoute: Distance,
    ): Boolean = when {
        distanceAlongRoute <= Distance.ZERO -> false
        else -> {
            val firstPoint = legs.asSequence()
                .map { it.firstOrNull() }
                .firstOrNull { it != null }
                ?: throw IllegalArgumentException(
                    "$tag: No points available in remaining legs.",
                )
            firstPoint.routeOffset > distanceAlongRoute
        }
    }

    private fun List<List<RoutePoint>>.withFirstLegAdjusted(
        distanceAlongRoute: Distance,
        currentPosition: GeoPoint,
    ): List<List<GeoPoint>> {
        val pointToPrepend =
            determinePointToPrepend(
                legs = this,
                distanceAlongRoute = distanceAlongRoute,
                currentPosition = currentPosition,
            )
        return toGeoPoints().withPointPrependedToFirstLeg(
            point = pointToPrepend,
        ).also { adjustedRemainingLegs -> requireMinimumPointsInFirstLeg(adjustedRemainingLegs) }
    }

    /**
     * Only the first leg changes: an empty leg becomes the point twice, a different point goes in
     * front, and a single matching point is doubled, e.g. [A] with A gives [A, A].
     */
    private fun List<List<GeoPoint>>.withPointPrependedToFirstLeg(point: GeoPoint): List<List<GeoPoint>> = mapIndexed { index, leg ->
        when {
            index != 0 -> leg
            leg.isEmpty() -> listOf(point, point)
            point != leg.first() -> listOf(point) + leg
            else -> if (leg.size == 1) listOf(point, point) else leg
        }
    }

    fun calculate(
        legs: List<RouteLeg>,
        numberOfVisitedWaypoints: Int,
        distanceAlongRoute: Distance,
        routePoints: List<RoutePoint>,
        currentPosition: GeoPoint,
    ): List<List<GeoPoint>> {
        // The start point is chosen from these points' route offsets before they are reduced to
        // coordinates.
        val remainingLegs = RemainingPointsPerLegCalculator.calculate(
            legs = legs,
            numberOfVisitedWaypoints = numberOfVisitedWaypoints,
            distanceAlongRoute = distanceAlongRoute,
            routePoints = routePoints,
        )
        return remainingLegs.withFirstLegAdjusted(
            distanceAlongRoute = distanceAlongRoute,
            currentPosition = currentPosition,
        )
    }
}
