package com.obsatro.sdk.navigation.progress

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.navigation.internal.RouteProcessor
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.Segment
import com.obsatro.sdk.routing.route.segmentForDistance
import java.util.AbstractSet
import java.util.TreeSet


/**
 * Orders segments by where they start along the route; segments starting at the same offset
 * compare as equal.
 */
internal object SegmentRouteOffsetComparator : Comparator<Segment> {
    override fun compare(a: Segment, b: Segment) =
        (a.start.routeOffset compareTo b.start.routeOffset)
}

/**
 * Default implementation for the [RouteProcessor].
 *
 * This implementation filters the route segments based on spatial and directional criteria.
 *
 * The step between collected segments is 0.1 meters, the search radius is 500 meters,
 * and the min segment radius is 10 meters.
 */
internal object DefaultSegmentsFilter : RouteProcessor {

    /**
     * Class reference used as the log tag for every message from this filter.
     */
    private val TAG = this::class

    /**
     * Small enough that stepping this far past a segment end lands in the next segment, not beyond
     * it.
     */
    private val SEGMENT_STEP_DISTANCE: Distance = Distance.meters(0.1)

    private val SEARCH_RADIUS: Distance = Distance.meters(500)

    private val MIN_SEGMENT_RADIUS: Distance = Distance.meters(10)

    /**
     * Updates the list of route segments based on the current route points, location, and progress.
     *
     * This method collects the segments near the previous progress or, if there are none, the segments
     * along the route near the current position. If none are found, the segment of the previous progress is used.
     *
     * When the current location has a heading, only the segments aligned with it are kept, unless none of them is.
     *
     * The segment of the previous progress is added unless it is oriented opposite to the current heading.
     *
     * @param [routePoints] The points that define the route.
     * @param [currentLocation] The current location.
     * @param [previousRouteProgress] The previous route progress.
     * @return The filtered list of segments.
     */
    override fun updateRoutes(
        routePoints: List<RoutePoint>,
        currentLocation: GeoLocation,
        previousRouteProgress: RouteProgress,
    ): List<Segment> {
        val currentPoint: GeoPoint = currentLocation.position
        val previousRouteDistance: Distance = previousRouteProgress.distanceAlongRoute
        // Segment holding the previous progress; it is the last-resort result and is appended at
        // the end when not opposite to the heading.
        val currentSegment: Segment = routePoints.segmentForDistance(previousRouteDistance)
        // A local search around the previous progress is tried first. An empty result sends the
        // code on to the full-route scan.
        var filteredSegments = findSegmentsNearPreviousProgress(
            previousRouteDistance,
            currentSegment,
            routePoints,
            currentLocation,
        )
        if (filteredSegments.isEmpty()) {
            Logger.i(TAG) { "No segments found near previous progress." }
            // Scans the whole route from offset zero with no radius limit. LinkedHashSet keeps
            // route order and drops repeats.
            filteredSegments = LinkedHashSet<Segment>()
                .apply {
                    collectSegments(
                        startingOffset = Distance.ZERO,
                        routePoints = routePoints,
                        locationPoint = currentPoint,
                        restrictToSearchRadius = false,
                        direction = DirectionAlongRoute.FORWARD,
                    )
                }
                .toList()
        }
        // After this the list is never empty.
        if (filteredSegments.isEmpty()) {
            Logger.e(TAG) { "No segments found near the current position, using previous segment." }
            filteredSegments = listOf(currentSegment)
        }

        val currentHeading: Angle? = currentLocation.course
        if (currentHeading != null) {
            // Keeps segments whose start-to-end bearing is strictly within 10 degrees of the
            // course.
            val filteredSegmentsThatMatchCourse = filteredSegments.filter {
                val segmentBearing = it.start.coordinate.angleTo(it.end.coordinate)
                isAngleWithinTolerance(
                    currentHeading.inDegrees(),
                    segmentBearing.inDegrees(),
                )
            }
            // An empty heading match falls back to the unfiltered list, so heading alone never
            // empties the result.
            if (filteredSegmentsThatMatchCourse.isNotEmpty()) {
                filteredSegments = filteredSegmentsThatMatchCourse
            } else {
                Logger.i(TAG) {
                    "No segments found aligned with the current heading of $currentHeading," +
                        "keeping the misaligned segments."
                }
            }
        }

        // Add the current segment unless it is oriented opposite to the current heading.
        val currentCourse: Angle? = currentLocation.course
        // The course is reversed before comparing. For example, a course of 350 gives 170, so a
        // bearing between 160 and 180 counts as opposite. With no course, the segment is always
        // added.
        val isNotOppositeToCurrentHeading = currentCourse == null || run {
            val segmentBearing = currentSegment.start.coordinate.angleTo(currentSegment.end.coordinate)
            !isAngleWithinTolerance(
                (currentCourse.inDegrees() + 180.0).mod(360.0),
                segmentBearing.inDegrees(),
            )
        }
        if (isNotOppositeToCurrentHeading) {
            Logger.i(TAG) {
                "Adding $currentSegment to the list of filtered segments" +
                "because it is not oriented opposite to the current position."
            }
            // Appended after the others, so the result is no longer strictly ordered by route
            // offset.
            filteredSegments = filteredSegments
                .plus(currentSegment)
        }

        return filteredSegments
    }

    /**
     * Finds and returns the list of segments near the previous progress, ordered by route offset.
     *
     * Criteria:
     * -   the point of the previous progress lies within [SEARCH_RADIUS] of the current position
     * -   the current segment is not oriented opposite to the current heading
     *
     * Otherwise an empty list is returned.
     *
     * The segments are collected backward and then forward from the previous progress.
     *
     * @param previousRouteDistance The current progress distance along the route.
     * @param currentSegment The segment corresponding to the previous distance.
     * @param routePoints The route points to traverse.
     * @param currentLocation The current location of the navigation.
     * @return The list of segments found near to the current progress
     */
    private fun findSegmentsNearPreviousProgress(
        previousRouteDistance: Distance,
        currentSegment: Segment,
        routePoints: List<RoutePoint>,
        currentLocation: GeoLocation,
    ): List<Segment> {
        // Offset within the segment. For example, progress 1250 m on a segment starting at 1200 m
        // gives the point 50 m along it.
        val closestPointOnRoute = currentSegment.intermediatePoint(previousRouteDistance - currentSegment.routeOffset)

        // Both checks must pass: the previous point is under 500 m away, and the segment is not
        // reversed against the course. Otherwise the result is empty and the caller scans the
        // whole route.
        return if (closestPointOnRoute.distanceTo(currentLocation.position) < SEARCH_RADIUS &&
            currentLocation.course.let { course ->
                course == null || run {
                    val segmentBearing = currentSegment.start.coordinate.angleTo(currentSegment.end.coordinate)
                    !isAngleWithinTolerance(
                        (course.inDegrees() + 180.0).mod(360.0),
                        segmentBearing.inDegrees(),
                    )
                }
            }
        ) {
            val filteredSegments: (Segment, Segment) -> Int = { first, second ->
                first.routeOffset.compareTo(second.routeOffset)
            }
            val comparator = Comparator<Segment> { first, second -> filteredSegments(first, second) }
            // Segments are equal when their routeOffset is equal. The segment reached by both
            // passes is stored once, and the result comes out in offset order.
            val resultSet = TreeSet(comparator)
            // Both passes start at the previous progress, backward first. Only set order matters,
            // not call order.
            resultSet.collectSegments(
                startingOffset = previousRouteDistance,
                routePoints = routePoints,
                locationPoint = currentLocation.position,
                restrictToSearchRadius = true,
                direction = DirectionAlongRoute.BACKWARD,
            )
            resultSet.collectSegments(
                startingOffset = previousRouteDistance,
                routePoints = routePoints,
                locationPoint = currentLocation.position,
                restrictToSearchRadius = true,
                direction = DirectionAlongRoute.FORWARD,
            )
            resultSet.toList()
        } else {
            emptyList()
        }
    }

    /**
     * Collects segments into the given set. The collection begins at the specified distance in the given direction.
     *
     * The traversal continues until one of the following conditions is met:
     * - The start or the end of the route is reached.
     * - A segment’s smallest distance to either endpoint exceeds the search radius, if specified.
     *
     * At each step:
     * - If the closest endpoint of the segment is within the segment’s large radius, the segment is added,
     *   and the traversal advances past the segment.
     * - Otherwise the traversal moves from the segment's offset by 90% of the smallest distance.
     *
     * @param startingOffset The route distance to start collecting segments from.
     * @param routePoints The route points to traverse.
     * @param locationPoint The geographical point used to calculate distances.
     * @param restrictToSearchRadius Whether to enforce the search radius constraint.
     * @param direction The direction for traversal (forward or backward).
     */
    private fun AbstractSet<Segment>.collectSegments(
        startingOffset: Distance,
        routePoints: List<RoutePoint>,
        locationPoint: GeoPoint,
        restrictToSearchRadius: Boolean,
        direction: DirectionAlongRoute,
    ) {
        var currentRouteDistance = startingOffset
        // Traversal stops once the offset reaches the route end. An empty routePoints makes last()
        // throw.
        val lastOffset = routePoints.last().routeOffset

        // The body runs once before the bounds check, so the starting segment is always examined.
        do {
            val segment = routePoints.segmentForDistance(currentRouteDistance)
            // Acceptance radius is twice the segment length, but at least 10 m. For example, a 3 m
            // segment gives 10 m and a 40 m segment gives 80 m.
            val segmentLargeRadius = Distance.meters(
                maxOf(
                    (segment.length * 2.0).inMeters(),
                    MIN_SEGMENT_RADIUS.inMeters(),
                ),
            )
            // Only the endpoints are measured, so a long segment passing close by in its middle
            // can still look far.
            val segmentPointSmallestDistance = minOf(
                segment.start.coordinate.distanceTo(locationPoint),
                segment.end.coordinate.distanceTo(locationPoint),
            )

            // Applied only when restricted. The unrestricted scan walks to the route end whatever
            // the distance.
            if (restrictToSearchRadius && segmentPointSmallestDistance > SEARCH_RADIUS) {
                return
            }

            when {
                // Steps 0.1 m past the segment boundary so the next lookup returns the
                // neighbouring segment.
                segmentPointSmallestDistance <= segmentLargeRadius -> {
                    add(segment)
                    when (direction) {
                        DirectionAlongRoute.FORWARD -> currentRouteDistance =
                            segment.end.routeOffset + SEGMENT_STEP_DISTANCE

                        DirectionAlongRoute.BACKWARD -> currentRouteDistance =
                            segment.start.routeOffset - SEGMENT_STEP_DISTANCE
                    }
                }
                else -> {
                    // go closer to the nearest prospect
                    val distanceFraction = segmentPointSmallestDistance * 0.9
                    // This branch runs only when the distance exceeds twice the segment length, so
                    // 0.9 of it exceeds 1.8 lengths. The jump therefore always leaves the current
                    // segment. For example, an endpoint 200 m away jumps 180 m.
                    when (direction) {
                        DirectionAlongRoute.FORWARD ->
                            currentRouteDistance = segment.routeOffset + distanceFraction

                        DirectionAlongRoute.BACKWARD ->
                        currentRouteDistance = segment.routeOffset - distanceFraction
                    }
                }
            }
        } while (currentRouteDistance < lastOffset && currentRouteDistance > Distance.ZERO)
    }

    /**
     * Checks whether the angle difference between two directions is within a 20 degrees tolerance.
     *
     * @param angleMinusTenDegrees The first angle in degrees.
     * @param angleInDegrees The second angle in degrees.
     * @return True if the angles are within the tolerance range, false otherwise.
     */
    private fun isAngleWithinTolerance(
        angleMinusTenDegrees: Double,
        angleInDegrees: Double,
    ): Boolean {
        // Bounds are wrapped into [0, 360). For example, 355 gives 5 and 345.
        val angleMinusPlusTen = (angleMinusTenDegrees + 10).mod(360.0)
        val angleMinusMinusTen = (angleMinusTenDegrees - 10).mod(360.0)
        val isWithinTolerance = when {
            // The window crosses 0 degrees, so either side of the wrap matches. Comparisons are
            // strict, so exactly 10 degrees off does not match. The second angle is not normalised
            // here.
            angleMinusMinusTen > angleMinusPlusTen ->
                angleInDegrees < angleMinusPlusTen ||
                    angleInDegrees > angleMinusMinusTen

            else ->
                angleInDegrees < angleMinusPlusTen &&
                    angleInDegrees > angleMinusMinusTen
        }
        return isWithinTolerance
    }

    /** Direction in which the route is traversed when collecting segments. */
    private enum class DirectionAlongRoute {
        /**
         * FORWARD moves toward larger route offsets.
         */
        FORWARD,
        /**
         * BACKWARD moves toward offset zero.
         */
        BACKWARD,
    }
}
