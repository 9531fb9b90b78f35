/*
 * Computes, for every route in a navigation snapshot, how far along it the vehicle is and what
 * distance, time and traffic delay remain to each upcoming stop and to the destination. For each
 * route, the shared map-matching result is first turned into a location for the current clock
 * time. That location is projected onto the route points by the distance calculator. The previous
 * progress replaces it when the route is neither followed nor within 10 m of the matched segment.
 * Remaining times come from linearly interpolating the route points' cumulative travel times, and
 * traffic delays come from how much of each traffic section lies in the stretch still ahead.
 */
package com.obsatro.sdk.navigation.progress

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.collections.binarySearchByOrFirstAfter
import com.obsatro.sdk.common.collections.binarySearchByOrFirstBefore
import com.obsatro.sdk.common.collections.binarySearchByOrNull
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.common.shortestDistance
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.MatchedLocation
import com.obsatro.sdk.navigation.navigation.internal.NavigationPlaceholder
import com.obsatro.sdk.navigation.navigation.internal.TrackingPredictionInterpolator
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.Segment
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.routing.route.segmentForDistance
import kotlin.time.Duration

internal class DefaultRouteProgressEngine : RouteProgressEngine {

    /**
     * Only this interpolator's system time provider is used, to read the current elapsed-realtime
     * and wall-clock time in interpolateLocation.
     */
    private val interpolator = TrackingPredictionInterpolator(SystemClockTimeProvider())
    /**
     * Projects the predicted location onto the route points, given the previous progress, and
     * returns the segment plus distance along the route.
     */
    private val distanceCalculator = DistanceAlongRouteCalculator()
    private val validator = NavigationPlaceholder()

    /**
     * Every route is evaluated against the same location snapshot; if a route id appears twice,
     * only the last computed progress is kept in the map.
     */
    override fun calculateProgress(navigationSnapshot: NavigationSnapshot): Map<RouteId, RouteProgress> {
        val routesProgress = mutableMapOf<RouteId, RouteProgress>()
        for (routeSnapshot in navigationSnapshot.routeSnapshots) {
            val routeId = routeSnapshot.routePlan.route.id
            val mapMatchingResult = navigationSnapshot.locationSnapshot.mapMatchingResult
            val route = routeSnapshot.routePlan.route
            val routeProgress = routeSnapshot.routeProgress
            val applicableWaypoint = routeSnapshot.nextWaypoint
            routesProgress[routeId] = calculateRouteProgress(
                mapMatchingResult,
                route,
                routeProgress,
                applicableWaypoint,
            )
        }
        return routesProgress
    }

    /**
     * Derives one route's new progress from its previous progress; applicableWaypoint only decides
     * whether intermediate stops are reported at all, not which ones.
     */
    private fun calculateRouteProgress(
        mapMatchingResult: MapMatchingResult,
        route: Route,
        routeProgress: RouteProgress,
        applicableWaypoint: RouteStop?,
    ): RouteProgress {
        val matchedLocation = mapMatchingResult.matchedLocation
        val routePoints = route.routePoints
        // The last route point supplies the route-end offset and total travel time used below, so
        // an empty list cannot be handled.
        require(routePoints.isNotEmpty()) {
            "TomTomRouteProgressCalculationEngine requires extended route representation but routePoints list is empty"
        }
        val predictedLocation =
            interpolateLocation(mapMatchingResult.locationPredictions, matchedLocation)

        var (currentSegment: Segment, currentProgress: Distance) =
            distanceCalculator.calculateDistanceAlongRoute(predictedLocation, routePoints, routeProgress)

        // Shortest distance from the predicted position to the current segment's start-end line;
        // it is consulted only when the route was not followed.
        val distanceFromRoute =
            shortestDistance(
                currentSegment.start.coordinate,
                currentSegment.end.coordinate,
                predictedLocation.position,
            )

        // Use currentSegment, currentProgress only if the route was followed and the location on a road or if the location
        // was still near the route. Otherwise previous progress should be used.
        val wasRouteFollowed = mapMatchingResult.followedRouteIds.contains(route.id) &&
            mapMatchingResult.matchedLocation.isOnRoad

        // Previous progress is restored only when the route was not followed and the location is
        // 10 m or more from the segment; a followed route, or one less than 10 m away, keeps the
        // newly computed values.
        if (!wasRouteFollowed) {
            // If route wasn't followed, check whether location is near it
            if (distanceFromRoute < nearRouteThreshold) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "Progress calculation requested for route (${route.id}) which is not followed, " +
                            "but since the location is near the route, progress will be calculated.",
                        null,
                    )
                }
            } else {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "Progress calculation requested for route (${route.id}) which is not followed. " +
                            "Using previous progress.",
                        null,
                    )
                }
                // Use previous progress
                currentSegment = routePoints.segmentForDistance(routeProgress.distanceAlongRoute)
                currentProgress = routeProgress.distanceAlongRoute
            }
        }

        // Calculate remaining time to the destination and progress along the route
        var (remainingTime: Duration, alongRouteProgress: Distance) = when {
            // At or past the last route point, progress is clamped to the route end and no time
            // remains.
            currentProgress >= routePoints.last().routeOffset ->
                Pair(Duration.ZERO, routePoints.last().routeOffset)
            // A zero-length segment would divide by zero below, so the travel time at its end
            // point is used instead.
            currentSegment.length.isZero() -> {
                Pair(
                    routePoints.last().travelTime - currentSegment.end.travelTime,
                    currentProgress,
                )
            }
            else -> {
                // Example: a segment at offset 1000 m, 200 m long, with travel times of 100 s at
                // its start and 120 s at its end, and progress at 1050 m, gives a fraction of 0.25
                // and 105 s at the position; with 600 s at the last point, 495 s remain.
                val progressIntoSegment = (currentProgress - currentSegment.routeOffset) / currentSegment.length

                Pair(
                    routePoints.last().travelTime -
                        (
                            currentSegment.start.travelTime +
                                (currentSegment.end.travelTime - currentSegment.start.travelTime) *
                                progressIntoSegment
                            ),
                    currentProgress,
                )
            }
        }

        // Collect the remaining stops before the destination
        val remainingStops = when (applicableWaypoint) {
            // Without a next waypoint, only the destination is reported; otherwise the last route
            // stop is left out and the leading stops at or behind current progress are dropped.
            null -> emptyList()
            else -> route.routeStops.dropLast(1).dropWhile { stop -> stop.routeOffset <= currentProgress }
        }

        val remainingStopsProgress = remainingStops.map { stop ->
            if (!(stop.routeOffset >= currentProgress)) {
                // dropWhile removes only leading stops, so a stop at or behind progress can remain
                // only when stops are out of route-offset order; this throws IllegalStateException
                // in that case.
                error("Route stop ${stop.id} with ${stop.routeOffset} is behind current progress distance $currentProgress")
            }

            // A stop's remaining time is the route's remaining time minus the time from the stop
            // to the route end; e.g. with 495 s remaining and the stop reached at 400 s of 600 s,
            // this gives 495 − 200 = 295 s.
            RouteStopProgress(
                stop.id,
                remainingDistance = stop.routeOffset - currentProgress,
                remainingTime =
                remainingTime - (
                    routePoints.last().travelTime -
                        routePoints.segmentForDistance(stop.routeOffset).let {
                            // Zero-length segments use their start travel time, again avoiding a
                            // division by zero.
                            if (it.length.isZero()) {
                                it.start.travelTime
                            } else {
                                it.start.travelTime + ((it.end.travelTime - it.start.travelTime) *
                                    ((stop.routeOffset - it.routeOffset) /
                                        it.length))
                            }
                        }
                    ),
            )
        }

        // Rebuilds each stop entry to add the traffic delay between current progress and that
        // stop; zip pairs by index, and both lists come from remainingStops in the same order.
        val remainingStopsWithDelay = remainingStops.zip(remainingStopsProgress).map { (stop, stopProgress) ->
            RouteStopProgress(
                stopProgress.routeStopId,
                remainingTime = stopProgress.remainingTime,
                remainingDistance = stopProgress.remainingDistance,
                remainingTrafficDelay = calculateTrafficDelay(route.sections.trafficSections, currentProgress, stop),
            )
        }

        // Add finish progress
        val remainingStopsWithDestination =
            remainingStopsWithDelay +
                listOf(
                    RouteStopProgress(
                        route.destination.id,
                        remainingDistance = route.summary.length - alongRouteProgress,
                        remainingTime = remainingTime,
                        remainingTrafficDelay =
                        calculateTrafficDelay(route.sections.trafficSections, alongRouteProgress, route.destination),
                    ),
                )

        // The destination entry is always appended, which satisfies RouteProgress's non-empty
        // requirement; its distance comes from the route summary length and the clamped
        // alongRouteProgress.
        return RouteProgress(
            alongRouteProgress,
            remainingStopsWithDestination,
        )
    }

    /**
     * Returns the prediction matching the current time, or a location interpolated between the predictions
     * surrounding it. Falls back to the matched location when there are no predictions.
     */
    private fun interpolateLocation(
        predictions: List<GeoLocation>,
        matchedLocation: MatchedLocation,
    ): GeoLocation {
        // With no predictions, the map-matched location is used unchanged.
        if (predictions.isEmpty()) {
            return matchedLocation.location
        }
        val timeProvider = interpolator.systemTimeProvider
        // Prediction timestamps are compared in elapsed-realtime nanos; the wall-clock millis only
        // stamp an interpolated result.
        val nowNanos = timeProvider.elapsedRealtimeNanos()
        val nowMillis = timeProvider.currentTimeMillis()
        // The binary searches below rely on ascending timestamps, hence the sort.
        val sortedPredictions = predictions.sortedBy { it.elapsedRealtimeNanos }

        // A prediction stamped exactly now is returned as is.
        sortedPredictions.binarySearchByOrNull(nowNanos) { it.elapsedRealtimeNanos }?.let { return it }

        val lastLocation = sortedPredictions.binarySearchByOrFirstBefore(nowNanos) { it.elapsedRealtimeNanos }
        val nextLocation = sortedPredictions.binarySearchByOrFirstAfter(nowNanos) { it.elapsedRealtimeNanos }
        return when {
            // Example: predictions at 0 and 1,000,000,000 ns lying 40 m apart, with now at
            // 250,000,000 ns, give a fraction of 0.25 and a point 10 m from the earlier toward the
            // later; all other fields are copied from the earlier prediction.
            nextLocation != null && lastLocation != null -> {
                val distanceBetween = lastLocation.position.distanceTo(nextLocation.position)
                val timeFraction = (nowNanos - lastLocation.elapsedRealtimeNanos).toDouble() /
                    (nextLocation.elapsedRealtimeNanos - lastLocation.elapsedRealtimeNanos)
                val travelledDistance = Distance.meters(distanceBetween.inMeters() * timeFraction)
                GeoLocation(
                    lastLocation.position.intermediatePointTo(nextLocation.position, travelledDistance),
                    lastLocation.accuracy,
                    lastLocation.course,
                    lastLocation.speed,
                    lastLocation.altitude,
                    nowMillis,
                    nowNanos,
                    lastLocation.provider,
                    lastLocation.providerType,
                    lastLocation.extras,
                )
            }
            // With no prediction after now, the one before it is returned; otherwise, with none
            // before now, the first one after it.
            nextLocation == null -> lastLocation!!
            else -> nextLocation
        }
    }

    override fun toString(): String = "DefaultRouteProgressEngine@${hashCode()}"


    companion object {
        private val TAG = DefaultRouteProgressEngine::class
        /**
         * Distance from the matched segment under which progress on a route that is not followed
         * is still recomputed rather than kept.
         */
        private val nearRouteThreshold = Distance.meters(10)

        /**
         * Sums the traffic delay of the sections, proportional to their overlap with the stretch
         * between [progress] and the route offset of [stop].
         */
        private fun calculateTrafficDelay(
            trafficSections: List<TrafficSection>,
            progress: Distance,
            stop: RouteStop,
        ): Duration = trafficSections.fold(Duration.ZERO) { delay, section ->
            if (section.length.isZero()) {
                // Zero-length sections are skipped, so the division by section length below never
                // divides by zero.
                return@fold delay
            }

            val progressRange = Pair(progress, stop.routeOffset)
            val sectionRange = Pair(section.routeOffset, section.routeOffset + section.length)
            val overlapStart = maxOf(progressRange.first, sectionRange.first)
            val overlapEnd = minOf(progressRange.second, sectionRange.second)
            // Ranges that do not meet, including progress already past the stop, give zero
            // overlap.
            val overlapLength = if (overlapStart > overlapEnd) Distance.ZERO else overlapEnd - overlapStart

            // Example: a section from 1000 m to 1400 m with 60 s of delay and a stretch from 1200
            // m to 2000 m overlap by 200 m, so the fraction is 0.5 and 30 s is added.
            val delayFraction = overlapLength / section.length

            delay + section.delay * delayFraction
        }

        /**
         * Distance within which a location is treated as close to a route segment.
         */
        val DISTANCE_CLOSE_TO_SEGMENT: Distance = nearRouteThreshold
    }
}
