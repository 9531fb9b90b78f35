/*
 * Checks a replanned route against the current one in two independent ways. The geometry check
 * pairs the new points, minus the first, with the same number of old points taken from the end,
 * and fails once more than pointDifferenceNumberThreshold pairs lie farther apart than
 * pointDifferenceThreshold. The legs check compares distance travelled with the length of the
 * leading old legs that the new route's leg count leaves out. The class holds no mutable state, so
 * the two checks may be called in any order.
 */
package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.Route

internal class ReplannedRouteValidator(
    private val pointDifferenceThreshold: Distance,
    private val pointDifferenceNumberThreshold: Int,
) {
    private companion object {
        val TAG = ReplannedRouteValidator::class

        val MAX_DISTANCE_TO_COALESCE_NEW_POINTS = Distance.centimeters(2)

        val MIN_DISTANCE_WHICH_SEPARATES_OLD_POINTS = Distance.centimeters(10)

        val MAX_DISTANCE_TO_MATCH_OLD_AND_NEW_POINTS = Distance.centimeters(2)
    }

    /**
     * Flattens each route's legs into one point list, so leg boundaries play no part in the
     * geometry comparison.
     */
    fun validateRoutePoints(
        oldRoute: Route,
        newRoute: Route,
    ) = validateGeometry(
        newPoints = newRoute.legs.flatMap { it.points },
        oldPoints = oldRoute.legs.flatMap { it.points },
    )

    /**
     * Example: with three old legs of 1000 m each and two new legs, only the first leg is summed,
     * so this is true only at 1000 m travelled or more; with as many new legs as old ones the sum
     * is 0.
     */
    fun validateRouteLegs(
        oldRoute: Route,
        newRoute: Route,
        distanceAlongRoute: Distance,
    ) = !(
        distanceAlongRoute.inMeters() <
            oldRoute.legs.dropLast(newRoute.legs.size)
                .fold(0.0) { acc, leg -> acc + leg.summary.length.inMeters() }
        )

    @SuppressWarnings("ComplexCondition")
    private fun validateGeometry(
        oldPoints: List<GeoPoint>,
        newPoints: List<GeoPoint>,
    ): Boolean {
        // The old points are taken from the end, so the last points of both lists are paired.
        val newPointsDropped = newPoints.drop(1)
        val oldPointsToCheck = when {
            oldPoints.size > 1 && newPointsDropped.size > 1 -> {
                // If the new points end with an extra point lying almost on the previous new point and on the last
                // old point, the old points are aligned one position earlier and the last new point is taken over.
                val oldPointSecondToLast = oldPoints.last().distanceTo(oldPoints[oldPoints.size - 2])
                val oldPointToNewPointDistance = oldPoints.last().distanceTo(newPointsDropped.last())
                val newPointSecondToLastToNewPointDistance =
                    newPointsDropped[newPointsDropped.size - 2].distanceTo(newPointsDropped.last())

                if (
                    oldPointSecondToLast >= MIN_DISTANCE_WHICH_SEPARATES_OLD_POINTS &&
                    oldPointToNewPointDistance <= MAX_DISTANCE_TO_MATCH_OLD_AND_NEW_POINTS &&
                    newPointSecondToLastToNewPointDistance <= MAX_DISTANCE_TO_COALESCE_NEW_POINTS
                ) {
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.DEBUG,
                            "Additionally taking over last point from newPoints",
                            null,
                        )
                    }

                    // Example: with five dropped new points this takes four old points plus the
                    // last new point, keeping the list no longer than newPointsDropped.
                    oldPoints.takeLast(newPointsDropped.lastIndex) + newPointsDropped.last()
                } else {
                    oldPoints.takeLast(newPointsDropped.size)
                }
            }

            else -> oldPoints.takeLast(newPointsDropped.size)
        }

        var pointsNumberWithTooBigDifference = 0
        for ((index, oldPoint) in oldPointsToCheck.withIndex()) {
            val newPoint = newPointsDropped[index]
            val difference = oldPoint.distanceTo(newPoint)
            if (difference > pointDifferenceThreshold) {
                pointsNumberWithTooBigDifference++
            }
            // Example: with a threshold of 2 this returns false on the third distant pair without
            // checking the rest.
            if (pointsNumberWithTooBigDifference > pointDifferenceNumberThreshold) {
                return false
            }
        }
        return true
    }
}
