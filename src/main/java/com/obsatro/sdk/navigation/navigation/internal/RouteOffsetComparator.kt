package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Comparator for comparing [RoutePoint]s with a given [routeOffset].
 */
internal class RouteOffsetComparator(private val routeOffset: Distance) : (RoutePoint) -> Int {
    /**
     * Negative means the point lies before the offset, which matches the List.binarySearch
     * convention.
     */
    override fun invoke(it: RoutePoint): Int {
        return it.routeOffset.compareTo(routeOffset)
    }
}
