package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RoutePoint
import kotlin.math.abs

/**
 * Finds the closest matched overlapping points on the old and new routes by comparing the coordinates of the points.
 *
 * The search on the old route starts 200 meters before the given distance along the route.
 * If the old route passes a point of the new route again after leaving it (a loop), the overlapping point whose
 * route offset is closest to the given distance along the route is chosen.
 * In all other cases the first overlapping point found on the old route is chosen.
 * Only the first two points of the new route are matched against the old route.
 *
 * The found overlapping point is compared with its neighbours (x1, x1+1 on the old route and x2, x2+1 on the new
 * route), and the pair of points closest to each other is returned as a [OverlappingPoints].
 */
internal object OverlappingPointsFinder {

    /**
     * The search on the old route starts this far behind distanceAlongRoute, and never before
     * zero.
     */
    private val PREDICTED_PROGRESS_ADJUSTMENT = Distance.meters(200)

    /**
     * Finds the closest matched overlapping points on the old and new routes by comparing the coordinates of the points.
     *
     * @param oldRoutePoints The list of [RoutePoint]s of the old route.
     * @param newRoutePoints The list of [RoutePoint]s of the new route.
     * @param distanceAlongRoute The distance along the route from the start of the route.
     * @return The closest matched overlapping points.
     */
    fun findOverlappingPoints(
        oldRoutePoints: List<RoutePoint>,
        newRoutePoints: List<RoutePoint>,
        distanceAlongRoute: Distance,
    ): OverlappingPoints {
        val oldRouteRelevantPointsStartIndex = findStartIndex(
            distanceAlongRoute = distanceAlongRoute,
            oldRoutePoints = oldRoutePoints,
        )
        val oldRouteRelevantPoints = oldRoutePoints.subList(
            fromIndex = oldRouteRelevantPointsStartIndex,
            toIndex = oldRoutePoints.size,
        )
        val newRouteRelevantPoints = newRoutePoints.take(2)

        return checkAndAdjustPointsForProximity(
            newRoutePoints = newRoutePoints,
            oldRouteRelevantPoints = oldRouteRelevantPoints,
            overlappingPoints = if (checkIfInLoop(oldRouteRelevantPoints, newRouteRelevantPoints)) {
                findOverlappingPointsInLoop(oldRouteRelevantPoints, newRouteRelevantPoints, distanceAlongRoute)
            } else {
                findOverlappingPoints(oldRouteRelevantPoints, newRouteRelevantPoints)
            },
            startIdx = oldRouteRelevantPointsStartIndex,
        )
    }

    /**
     * Needs oldRoutePoints sorted by routeOffset for the binary search. Returns the last point at
     * or before the search start. An empty list makes coerceIn throw, because its index range is
     * empty.
     */
    private fun findStartIndex(
        distanceAlongRoute: Distance,
        oldRoutePoints: List<RoutePoint>,
    ): Int {
        val searchStartDistance = (distanceAlongRoute - PREDICTED_PROGRESS_ADJUSTMENT).coerceAtLeast(Distance.ZERO)
        // A miss gives -(insertion point) - 1, and the let turns it into insertion point - 1.
        // Example: offsets 0, 100, 300 m and distance 350 m give a search start of 150 m. The
        // search returns -3, which maps to index 1 (100 m). A start before the first point maps to
        // -1, which is clamped to 0.
        return oldRoutePoints.binarySearch { it.routeOffset.compareTo(searchStartDistance) }
            .let { if (it < 0) abs(it + 1) - 1 else it }
            .coerceIn(oldRoutePoints.indices)
    }

    private fun checkIfInLoop(
        oldRouteRelevantPoints: List<RoutePoint>,
        newRouteRelevantPoints: List<RoutePoint>,
    ): Boolean {
        // Maps each coordinate that matches a new point to the last old index where it was seen.
        val pointsAlreadyMatched = mutableMapOf<GeoPoint, Int>()
        oldRouteRelevantPoints.forEachIndexed { index, point ->
            if (pointsAlreadyMatched.containsKey(point.coordinate)) {
                val previousIndex = pointsAlreadyMatched[point.coordinate]
                // A repeat on the very next index is an adjacent duplicate point, not a loop. Map
                // values are non-null, so the gap alone decides.
                if (previousIndex == null || previousIndex != index - 1) {
                    return true
                }
            }
            if (newRouteRelevantPoints.any { it.coordinate == point.coordinate }) {
                pointsAlreadyMatched[point.coordinate] = index
            }
        }
        return false
    }

    private fun findOverlappingPoints(
        oldRouteRelevantPoints: List<RoutePoint>,
        newRouteRelevantPoints: List<RoutePoint>,
    ): OverlappingPoints {
        // Returns the first old point that matches either new point, preferring new index 0.
        // Returns -1, -1 when nothing matches.
        oldRouteRelevantPoints.forEachIndexed { oldRoutePointIndex, oldRoutePoint ->
            val newRoutePointIndex = newRouteRelevantPoints
                .indexOfFirst { newRoutePoint -> newRoutePoint.coordinate == oldRoutePoint.coordinate }
            if (newRoutePointIndex != -1) {
                return OverlappingPoints(oldRoutePointIndex = oldRoutePointIndex, newRoutePointIndex = newRoutePointIndex)
            }
        }
        return OverlappingPoints(oldRoutePointIndex = -1, newRoutePointIndex = -1)
    }

    private fun findOverlappingPointsInLoop(
        oldRouteRelevantPoints: List<RoutePoint>,
        newRouteRelevantPoints: List<RoutePoint>,
        distanceAlongRoute: Distance,
    ): OverlappingPoints {
        // Acts as an unbounded start, so no point ends the scan before the first match.
        var minimumOffset = Distance.meters(Int.MAX_VALUE)
        var overlappingPoints = OverlappingPoints(oldRoutePointIndex = -1, newRoutePointIndex = -1)
        oldRouteRelevantPoints.forEachIndexed { oldRoutePointIndex, oldRoutePoint ->
            if ((oldRoutePoint.routeOffset - distanceAlongRoute).abs() > minimumOffset) {
                return overlappingPoints
            }
            val newRoutePointIndex = newRouteRelevantPoints
                .indexOfFirst { newRoutePoint -> newRoutePoint.coordinate == oldRoutePoint.coordinate }
            if (newRoutePointIndex != -1) {
                // Updated on every match, even when the stored pair is kept below.
                minimumOffset = (oldRoutePoint.routeOffset - distanceAlongRoute).abs()
                // A match on the old point right after the stored one keeps the stored pair.
                if (overlappingPoints.oldRoutePointIndex == -1 ||
                    overlappingPoints.oldRoutePointIndex != oldRoutePointIndex - 1
                ) {
                    overlappingPoints = OverlappingPoints(
                        oldRoutePointIndex = oldRoutePointIndex,
                        newRoutePointIndex = newRoutePointIndex,
                    )
                }
            }
        }
        return overlappingPoints
    }

    private fun checkAndAdjustPointsForProximity(
        newRoutePoints: List<RoutePoint>,
        oldRouteRelevantPoints: List<RoutePoint>,
        overlappingPoints: OverlappingPoints,
        startIdx: Int,
    ): OverlappingPoints {
        // Indices rejected by areIndicesValid come back as they are, without startIdx added.
        if (!overlappingPoints.areIndicesValid()) {
            return overlappingPoints
        }
        // Candidates are (x1, x2), (x1, x2+1), (x1+1, x2) and (x1+1, x2+1). They are checked
        // against the full new list, not only its first two points.
        val validPoints = mutableListOf(overlappingPoints)
        if (overlappingPoints.newRoutePointIndex + 1 < newRoutePoints.size) {
            validPoints.add(overlappingPoints.copy(newRoutePointIndex = overlappingPoints.newRoutePointIndex + 1))
        }
        if (overlappingPoints.oldRoutePointIndex + 1 < oldRouteRelevantPoints.size) {
            validPoints.add(overlappingPoints.copy(oldRoutePointIndex = overlappingPoints.oldRoutePointIndex + 1))
            if (overlappingPoints.newRoutePointIndex + 1 < newRoutePoints.size) {
                validPoints.add(
                    OverlappingPoints(
                        oldRoutePointIndex = overlappingPoints.oldRoutePointIndex + 1,
                        newRoutePointIndex = overlappingPoints.newRoutePointIndex + 1,
                    ),
                )
            }
        }
        val potentialPointStartIndices = validPoints
            .mapNotNull { points ->
                val newPoint = newRoutePoints.getOrNull(points.newRoutePointIndex) ?: return@mapNotNull null
                val oldPoint = oldRouteRelevantPoints.getOrNull(points.oldRoutePointIndex) ?: return@mapNotNull null
                points to newPoint.coordinate.distanceTo(oldPoint.coordinate)
            }

        // minBy throws on an empty list.
        val closestCoordinateOldRouteStartIndex = potentialPointStartIndices.minBy { it.second }.first
        // Old indices are relative to the sublist, so adding startIdx turns them into indices into
        // oldRoutePoints. New indices need no shift, because take(2) starts at 0.
        return closestCoordinateOldRouteStartIndex.copy(
            oldRoutePointIndex = closestCoordinateOldRouteStartIndex.oldRoutePointIndex + startIdx,
        )
    }
}
