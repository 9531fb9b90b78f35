package com.obsatro.sdk.routing.route

/**
 * A segment of a route between two consecutive route points.
 *
 * @property start The route point where the segment starts.
 * @property end The route point where the segment ends.
 */
public data class Segment(
    val start: RoutePoint,
    val end: RoutePoint,
)
