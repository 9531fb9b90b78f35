/*
 * Picks the two route points closest to the current location. It returns the distinct segments
 * that touch every index where those points occur in the route.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.Segment

internal object NearbySegmentsFinder : RouteProcessor {

    override fun updateRoutes(
        routePoints: List<RoutePoint>,
        currentLocation: GeoLocation,
        previousRouteProgress: RouteProgress,
    ): List<Segment> {
        var indexes = mutableListOf<Int>()
        // Sorting by distance and taking two selects the nearest points. Each copy of them
        // anywhere in the list adds its own index.
        routePoints
            .sortedBy { it.coordinate.distanceTo(currentLocation.position) }
            .take(2)
            .forEach {
                indexes.addAll(
                    routePoints.mapIndexedNotNull { index, element ->
                        if (element == it) {
                            index
                        } else {
                            null
                        }
                    },
                )
            }
        val segments = mutableListOf<Segment>()
        indexes.forEach { index ->
            val pairElements = when (index) {
                // At either end only one neighbour exists, so one segment results. In the middle
                // three points give two segments: index 3 yields (2,3) and (3,4).
                0 -> {
                    routePoints.take(2)
                }

                routePoints.lastIndex -> {
                    routePoints.takeLast(2)
                }

                else -> {
                    routePoints.slice(index - 1..index + 1)
                }
            }
            pairElements.zipWithNext { element1, element2 -> Pair(element1, element2) }
                .map { Segment(it.first, it.second) }
                .let { segments.addAll(it) }
        }
        // Adjacent nearest points produce the same segment twice, so duplicates are dropped.
        return segments.distinct()
    }
}
