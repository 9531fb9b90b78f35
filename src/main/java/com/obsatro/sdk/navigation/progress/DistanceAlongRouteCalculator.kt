package com.obsatro.sdk.navigation.progress

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.common.alongTrackDistance
import com.obsatro.sdk.navigation.common.shortestDistance
import com.obsatro.sdk.navigation.navigation.internal.RouteProcessor
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.Segment
import com.obsatro.sdk.routing.route.segmentForDistance
import kotlin.math.abs

/**
 * DistanceAlongRouteCalculator finds the distance along route of a current location.
 */
internal class DistanceAlongRouteCalculator {

    data class SegmentDetails(
        val segment: Segment,
        val distanceAlongSegment: Distance,
        val distanceToSegment: Distance,
    ) {
        // Create a Distance representing the current distance along route.
        val distanceAlongRoute: Distance
            get() = segment.routeOffset + distanceAlongSegment

        /**
         * Returns the distance along route of this [SegmentDetails],
         * where the distance along the segment is scaled to the segment's length.
         */
        val interpolatedDistanceAlongRoute: Distance
            get() = if (segment.length.isZero()) {
                // A zero-length segment has nothing to scale, and returning the offset avoids
                // dividing by zero.
                segment.routeOffset
            } else {
                // distanceAlongSegment is measured on the straight line between the end
                // coordinates, so it is rescaled to the segment's route length. Example: 40 m
                // along a 80 m straight line on a 100 m segment gives routeOffset + 50 m.
                val fullSegmentDistance = segment.start.coordinate.distanceTo(segment.end.coordinate)
                val totalRatioAlongSegment = distanceAlongSegment / fullSegmentDistance
                segment.routeOffset + (segment.length * totalRatioAlongSegment)
            }
    }

    /**
     * This is a var so that a different RouteProcessor can supply the segments.
     */
    internal var segmentsFilter: RouteProcessor = DefaultSegmentsFilter

    companion object {
        /** Segments closer than this to the current position are candidates for the current segment. */
        private val THRESHOLD_FOR_DISTANCE_SEGMENT_FROM_CURRENT_POSITION = Distance.meters(5)

        /** Two segments whose distances to the current position differ by less than this value
         * are considered close.
         */
        private val THRESHOLD_FOR_CLOSE_SEGMENTS = Distance.meters(0.10)

        /**
         * We cap the number of closest segments to evaluate to 5.
         */
        private const val CLOSEST_SEGMENTS = 5

        private val TAG = DistanceAlongRouteCalculator::class
    }

    private fun getAdjacentSegments(
        segments: List<SegmentDetails>,
        currentSegment: SegmentDetails,
        previousSegment: SegmentDetails,
        hasGoneBackwards: Boolean,
    ): List<SegmentDetails> {
        val currentIndex = segments.indexOf(currentSegment)

        val nextSegments =
            segments.subList(currentIndex, segments.size)
                .windowedFilter { segment, following -> segment.segment.end == following.segment.start }
                .let { candidates ->
                    val followingSegment = candidates.firstOrNull { it.segment.start == currentSegment.segment.end }
                    // When moving forward and a segment starts exactly where the current one ends,
                    // only that one is evaluated. Otherwise every connected candidate ahead is
                    // kept.
                    if (!hasGoneBackwards && followingSegment != null) listOf(followingSegment) else candidates
                }

        val previousSegments =
            segments.subList(0, currentIndex + 1).reversed()
                .windowedFilter { segment, preceding -> preceding.segment.end == segment.segment.start }
                .let { candidates ->
                    if (hasGoneBackwards) {
                        candidates
                    } else {
                        // When moving forward, the only segment behind that is considered is the
                        // previous one, and only if it is still connected.
                        listOfNotNull(candidates.firstOrNull { it.segment == previousSegment.segment })
                    }
                }

        val segmentsToEvaluate = previousSegments + currentSegment + nextSegments

        return segmentsToEvaluate
    }

    /**
     * Backwards means falling behind the position projected onto the previous segment, or falling
     * behind the previous progress while still on the same segment.
     */
    private fun SegmentDetails.hasGoneBackwards(
        previousSegment: SegmentDetails,
        previousDistanceAlongRoute: Distance,
    ) = isBackwardsOnRoute(this, previousSegment) || isBackwardsOnSameSegment(this, previousSegment, previousDistanceAlongRoute)

    private fun hasJumpedOverSegments(
        segments: List<SegmentDetails>,
        previousSegment: Segment,
        segment: Segment,
    ) = if (hasSegmentGap(segments, previousSegment, segment)) {
        Logger.i(TAG) { "The jump to the chosen segment spans across multiple segments." }
        true
    } else {
        false
    }

    private fun hasJumpedTooFar(
        previousSegmentProgress: Distance,
        closestSegmentProgress: Distance,
        threshold: Distance,
    ): Boolean {
        // The signed difference is made absolute so that jumps in either direction are checked.
        val distanceCoveredFromPreviousSegment = closestSegmentProgress - previousSegmentProgress
        return if (distanceCoveredFromPreviousSegment.absolute() > threshold) {
            Logger.i(TAG) { "The jump to the chosen segment exceeds $threshold." }
            true
        } else {
            false
        }
    }

    private fun hasSegmentGap(
        segments: List<SegmentDetails>,
        previous: Segment,
        current: Segment,
    ): Boolean {
        val previousSegmentIndex = segments.indexOfFirst { it.segment == previous }
        return if (previousSegmentIndex == -1) {
            // Previous segment is not in the list of segments so we can't determine a gap in the segments.
            false
        } else {
            // A gap means the segments differ and neither one ends at the other's start offset.
            previous != current && previous.end.routeOffset != current.start.routeOffset &&
                current.end.routeOffset != previous.start.routeOffset
        }
    }

    private fun isBackwardsOnRoute(currentSegment: SegmentDetails, previousSegment: SegmentDetails) =
        (currentSegment.distanceAlongRoute < previousSegment.distanceAlongRoute)
            .also {
                if (it) {
                    Logger.w(TAG) { "Backwards on route detected" }
                }
            }

    private fun isBackwardsOnSameSegment(
        currentSegment: SegmentDetails,
        previousSegment: SegmentDetails,
        previousDistanceAlongRoute: Distance,
    ) = (
        currentSegment.segment == previousSegment.segment &&
            currentSegment.distanceAlongRoute < previousDistanceAlongRoute
        ).also {
        if (it) {
            Logger.w(TAG) { "Backwards on same segment detected" }
        }
    }

    private fun Segment.toSegmentDetails(
        currentPosition: GeoPoint,
    ): SegmentDetails {
        val distanceAlongRoute = alongTrackDistance(
            this.start.coordinate,
            this.end.coordinate,
            currentPosition,
        )

        val shortestDistance = shortestDistance(
            this.start.coordinate,
            this.end.coordinate,
            currentPosition,
        )

        return SegmentDetails(
            this,
            distanceAlongRoute,
            shortestDistance,
        )
    }

    private fun List<Segment>.toSegmentDetails(
        currentPosition: GeoPoint,
    ): List<SegmentDetails> = map { it.toSegmentDetails(currentPosition) }

    private fun SegmentDetails.logIfJumpTooLarge(
        segments: List<SegmentDetails>,
        previousSegment: Segment,
        previousDistanceAlongRoute: Distance,
        currentSpeed: Speed?,
    ) {
        // Logs the candidates when the chosen segment is further from the previous progress than the
        // speed allows, or when it is not adjacent to the previous segment.
        val currentSpeedInMetersPerSecond = currentSpeed?.inWholeMetersPerSecond()
        // The allowed jump is three seconds of travel at whole metres per second. For example, 20
        // m/s allows 60 m. With no speed known, 100 m is allowed.
        val threshold = currentSpeedInMetersPerSecond?.let {
            Distance.meters(currentSpeedInMetersPerSecond * 3)
        } ?: Distance.meters(100)
        val hasJumpedTooFar = hasJumpedTooFar(previousDistanceAlongRoute, this.distanceAlongRoute, threshold)
        val hasJumpedOverSegments = hasJumpedOverSegments(segments, previousSegment, this.segment)
        if (hasJumpedTooFar || hasJumpedOverSegments) {
            Logger.i(TAG) { "Closest segment candidates: ${segments.joinToString { it.toString() }}" }
        }
    }

    /**
     * Throws if the list is empty, so segmentsFilter must return at least one segment. Candidates
     * are those within 5 m. If there are none, the 5 nearest are used, and among them the one
     * closest to the previous progress wins.
     */
    private fun List<SegmentDetails>.takeCurrent(previousDistanceAlongRoute: Distance): SegmentDetails =
        (
            this
                .filter { it.distanceToSegment < THRESHOLD_FOR_DISTANCE_SEGMENT_FROM_CURRENT_POSITION }
                .takeIf { it.isNotEmpty() }
                // Fallback: the closest segments by distance to the current position.
                ?: sortedBy { it.distanceToSegment }
                    .take(CLOSEST_SEGMENTS)
            )
            .minBy { (it.distanceAlongRoute - previousDistanceAlongRoute).absolute() } // Prefer the candidate nearest to the previous distance along route

    /**
     * Calculates the closest route segment based on the given current location and route points.
     */
    fun calculateDistanceAlongRoute(
        currentLocation: GeoLocation,
        routePoints: List<RoutePoint>,
        previousRouteProgress: RouteProgress,
    ): Pair<Segment, Distance> {
        val currentPosition = currentLocation.position
        val previousDistanceAlongRoute = previousRouteProgress.distanceAlongRoute

        val segments =
            segmentsFilter.updateRoutes(
                routePoints,
                currentLocation,
                previousRouteProgress,
            ).toSegmentDetails(currentPosition)
        val currentSegment = segments.takeCurrent(previousDistanceAlongRoute)

        // This is taken from all route points, not the filtered list, so it may be missing from
        // segments. hasSegmentGap then reports no gap.
        val previousSegment = routePoints
            .segmentForDistance(previousDistanceAlongRoute)
            .toSegmentDetails(currentPosition)

        // Backward movement widens the search to every connected segment behind the current one.
        val candidates = getAdjacentSegments(segments, currentSegment, previousSegment, hasGoneBackwards = currentSegment.hasGoneBackwards(previousSegment, previousDistanceAlongRoute))

        val closesCandidate = candidates.minWith { candidate1, candidate2 ->
            compareSegmentDetails(candidate1, candidate2, previousDistanceAlongRoute)
        }
        // This only logs and never changes the chosen segment.
        closesCandidate.logIfJumpTooLarge(candidates, previousSegment.segment, previousDistanceAlongRoute, currentLocation.speed)

        // The interpolated value is returned so that progress follows route length rather than
        // straight-line distance.
        return (closesCandidate.segment to closesCandidate.interpolatedDistanceAlongRoute).also {
            Logger.i(TAG) {
                "Current location $currentLocation mapped to segment ${it.first} at distanceAlongRoute" +
                    " ${it.second}"
            }
        }
    }

    private fun List<SegmentDetails>.windowedFilter(
        condition: (SegmentDetails, SegmentDetails) -> Boolean,
    ): List<SegmentDetails> {
        // Keeps elements while each connects to the element just before it in the list, stopping
        // at the first break. The first element is never returned, so the current segment is
        // added back separately when the result is assembled.
        return zipWithNext()
            .takeWhile { condition(it.first, it.second) }
            .map { it.second }
    }

    private fun compareSegmentDetails(
        segment1: SegmentDetails,
        segment2: SegmentDetails,
        previousDistanceAlongRoute: Distance,
    ): Int {
        // Distances within 0.10 m count as a tie, which is broken by comparing route offsets with
        // the previous progress.
        return if ((segment1.distanceToSegment - segment2.distanceToSegment).absolute() < THRESHOLD_FOR_CLOSE_SEGMENTS) {
            // When the candidates are about equally close, prefer the one whose route offset is nearest to the previous progress.
            val distance1FromPreviousProgress = (previousDistanceAlongRoute - segment1.segment.routeOffset).absolute()
            val distance2FromPreviousProgress = (previousDistanceAlongRoute - segment2.segment.routeOffset).absolute()
            distance1FromPreviousProgress.compareTo(distance2FromPreviousProgress)
        } else {
            segment1.distanceToSegment.compareTo(segment2.distanceToSegment)
        }
    }

    private fun Distance.absolute() = Distance.meters(abs(this.inMeters()))
}
