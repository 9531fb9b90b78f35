package com.obsatro.sdk.navigation.progress

import com.obsatro.sdk.routing.route.Segment

/**
 * Orders segments by where they start along the route; segments starting at the same offset
 * compare as equal.
 */
internal object SegmentRouteOffsetComparator : Comparator<Segment> {
    override fun compare(a: Segment, b: Segment) =
        (a.start.routeOffset compareTo b.start.routeOffset)
}

internal class DefaultSegmentsFilter {

    private enum class DirectionAlongRoute {
        FORWARD,
        BACKWARD,
    }
}
