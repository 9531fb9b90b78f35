package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * A segment of a route between two consecutive route points.
 *
 * @property start The route point where the segment starts.
 * @property end The route point where the segment ends.
 */
public data class Segment(
    val start: RoutePoint,
    val end: RoutePoint,
) {
    /**
     * The route offset where the segment starts.
     */
    val routeOffset: Distance
        get() = start.routeOffset

    /**
     * The length of the segment along the route.
     */
    val length: Distance
        get() = end.routeOffset - start.routeOffset

    /**
     * Returns the point that lies [distance] from the start of the segment towards its end.
     */
    fun intermediatePoint(distance: Distance): GeoPoint =
        start.coordinate.intermediatePointTo(end.coordinate, distance)
}
