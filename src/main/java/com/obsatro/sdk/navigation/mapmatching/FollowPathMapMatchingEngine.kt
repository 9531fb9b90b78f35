/*
 * Map-matches locations by sampling the active route's polyline every 3 m and snapping to the
 * nearest sample within 30 m. matchLocation snaps the snapshot's raw location to the route. When
 * there are no routes or no sample is close enough, it returns the raw location unmatched with
 * isOnRoad false. extrapolateLocation finds the sample nearest the last matched location and
 * advances along the route by the elapsed time at an assumed 30 m/s. It returns null when there
 * are no routes or that match lies more than 30 m off. No state is kept between calls.
 */
package com.obsatro.sdk.navigation.mapmatching

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.segmentForDistance
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Follow path map matching engine
 *
 * @property timeProvider time provider
 *
 * This class can be used in order to provide a map matching engine that uses a follow path
 * algorithm.
 */
public class FollowPathMapMatchingEngine(
    private val timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) : MapMatchingEngine {

    private companion object {
        /**
         * At 30 m/s, each whole second since the last match moves the prediction 30 m along the
         * route.
         */
        private const val ASSUMED_TRAVEL_SPEED_IN_METERS_PER_SECOND = 30.0
        /**
         * Sampling step along the route: offsets 0, 3, 6 m and so on are checked, so a snapped
         * point is only as fine as 3 m.
         */
        private val DISTANCE_THRESH: Distance = Distance.meters(3.0)
        /**
         * Largest straight-line distance at which a position is snapped to a route sample; beyond
         * it matching fails.
         */
        private val DISTANCE_TO_SNAP_THRESH: Distance = Distance.meters(30.0)
        private val LOCATION_PREDICTION_TIME_STEP = 1000.milliseconds
    }

    /**
     * Close
     *
     */
    override fun close() {}

    /**
     * Extrapolate location
     *
     * @param navigationSnapshot navigation snapshot
     * @return [MapMatchingResult] object or null if location could not be extrapolated
     */
    override fun extrapolateLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult? {
        val matchingResult = navigationSnapshot
            .takeIf { it.routes.isNotEmpty() }
            ?.let { extrapolateLocationOnRoute(it) }

        return matchingResult
    }

    /**
     * Match location
     *
     * @param navigationSnapshot navigation snapshot
     * @return [MapMatchingResult] object
     */
    override fun matchLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult {
        // Fallback for an empty route list: the raw location is returned as matched, with isOnRoad
        // false and no followed routes.
        val matchingResult = navigationSnapshot
            .takeIf { it.routes.isNotEmpty() }
            ?.let { matchLocationToRoute(it) }
            ?: run {
                val rawLocation = navigationSnapshot.locationSnapshot.rawLocation
                MapMatchingResult(matchedLocation = createDefaultMatchedLocation(rawLocation, false), rawLocation)
            }

        return matchingResult
    }

    /**
     * Every matched location built here carries id 0, zero probability and zero direction; only
     * the location and the on-road flag vary.
     */
    private fun createDefaultMatchedLocation(location: GeoLocation, isOnRoad: Boolean) =
        MatchedLocation(
            location = location,
            id = 0,
            probability = Ratio.ZERO,
            isOnRoad = isOnRoad,
            direction = Angle.ZERO,
        )

    private fun extrapolateLocationOnRoute(navigationSnapshot: NavigationSnapshot): MapMatchingResult? {
        // Requires the trip snapshot to have an active route; the !! on the next line throws when
        // it is absent.
        val matchingResult: MapMatchingResult?
        val route = (navigationSnapshot.tripSnapshot?.activeRoute)!!.routePlan.route
        val lastMatchedLocationResult = navigationSnapshot.locationSnapshot.mapMatchingResult
        val lastMatchedLocation = lastMatchedLocationResult.matchedLocation

        var closestOffset = Distance.ZERO
        var closestDistance = Distance.ZERO

        // Walks the route in 3 m steps, and the do-while samples offset 0 even on a zero-length
        // route. For a 10 m route the samples are at 0, 3, 6 and 9 m.
        var currentOffset = Distance.ZERO
        do {
            val currentGeoPoint =
                route.routePoints.segmentForDistance(currentOffset).let { currentSegment ->
                    currentSegment.intermediatePoint(currentOffset - currentSegment.routeOffset)
                }

            val currentBirdDistance = currentGeoPoint.distanceTo(lastMatchedLocation.location.position)

            // The first sample always seeds the best; later ones replace it only when strictly
            // closer, so ties keep the earliest offset.
            if (currentOffset == Distance.ZERO || currentBirdDistance < closestDistance) {
                closestOffset = currentOffset
                closestDistance = currentBirdDistance
            }

            currentOffset += DISTANCE_THRESH
        } while (currentOffset < route.summary.length)

        // Elapsed time is truncated to whole seconds: 2.7 s gives 2 s, hence 60 m. Under one
        // second the prediction stays at the nearest sample.
        val distanceTravelled =
            Distance.meters(calculateTimeFromLastMatchedLocation(lastMatchedLocationResult).inWholeSeconds * ASSUMED_TRAVEL_SPEED_IN_METERS_PER_SECOND)

        val predictedOffset = closestOffset + distanceTravelled

        // A last match more than 30 m from every sample yields null instead of a prediction.
        if (closestDistance <= DISTANCE_TO_SNAP_THRESH) {
            matchingResult =
                if (predictedOffset > route.summary.length) {
                    val predictedLocation = GeoLocation(
                        route.geometry.last(),
                    )

                    // At the route end the raw location is the predicted one, built from the final
                    // geometry point alone, and no location predictions are attached.
                    MapMatchingResult(
                        matchedLocation = createDefaultMatchedLocation(predictedLocation, true),
                        rawLocation = predictedLocation,
                        followedRouteIds = listOfNotNull(route.id),
                    )
                } else {
                    val predictedPoint =
                        route.routePoints.segmentForDistance(predictedOffset).let { predictedSegment ->
                            predictedSegment.intermediatePoint(predictedOffset - predictedSegment.routeOffset)
                        }
                    // The prediction is the route point at the predicted offset, with its course
                    // pointing from the last matched position towards it.
                    val predictedLocation = GeoLocation(
                        position = predictedPoint,
                        course = lastMatchedLocation.location.position.angleTo(predictedPoint),
                    )

                    // Here the raw location is the last matched location, and one location
                    // prediction is attached.
                    MapMatchingResult(
                        matchedLocation = createDefaultMatchedLocation(predictedLocation, true),
                        rawLocation = lastMatchedLocation.location,
                        locationPredictions = generateDummyLocationPrediction(predictedLocation),
                        followedRouteIds = listOfNotNull(route.id),
                    )
                }
        } else {
            matchingResult = null
        }

        return matchingResult
    }

    /**
     * Subtracts the elapsed-realtime stamp on the last matched location from the time provider's
     * current elapsed realtime, both in nanoseconds.
     */
    private fun calculateTimeFromLastMatchedLocation(mapMatchingResult: MapMatchingResult): Duration =
        (timeProvider.elapsedRealtimeNanos() - mapMatchingResult.matchedLocation.location.elapsedRealtimeNanos).nanoseconds

    /**
     * Returns one location identical to the start except that time moves ahead by 1000 ms and
     * elapsedRealtimeNanos by 1,000,000,000 ns. The position does not move.
     */
    private fun generateDummyLocationPrediction(
        startLocation: GeoLocation,
    ): List<GeoLocation> {
        val dummyLocation = GeoLocation(
            position = startLocation.position,
            accuracy = startLocation.accuracy,
            course = startLocation.course,
            speed = startLocation.speed,
            altitude = startLocation.altitude,
            time = startLocation.time + LOCATION_PREDICTION_TIME_STEP.inWholeMilliseconds,
            elapsedRealtimeNanos = startLocation.elapsedRealtimeNanos + LOCATION_PREDICTION_TIME_STEP.inWholeNanoseconds,
            provider = startLocation.provider,
            providerType = startLocation.providerType,
            extras = startLocation.extras,
        )

        return listOf(dummyLocation)
    }

    /**
     * Snaps the raw position to the nearest route sample. When none is within 30 m, the raw
     * position is kept, isOnRoad is false and the followed route list is empty. Accuracy, course,
     * speed and times are copied from the raw location in both cases, and the !! requires an
     * active route.
     */
    private fun matchLocationToRoute(navigationSnapshot: NavigationSnapshot): MapMatchingResult {
        val matchingRoute = (navigationSnapshot.tripSnapshot?.activeRoute)!!.routePlan.route

        val rawLocation = navigationSnapshot.locationSnapshot.rawLocation
        val matchedPosition = matchToRoute(rawLocation.position, matchingRoute)

        val matchedLocation =
            GeoLocation(
                position = matchedPosition ?: rawLocation.position,
                accuracy = rawLocation.accuracy,
                course = rawLocation.course,
                speed = rawLocation.speed,
                altitude = rawLocation.altitude,
                time = rawLocation.time,
                elapsedRealtimeNanos = rawLocation.elapsedRealtimeNanos,
                provider = rawLocation.provider,
                providerType = rawLocation.providerType,
                extras = rawLocation.extras,
            )

        // The route id is reported only on a successful snap, and listOfNotNull drops a null id.
        val matchingRouteIds =
            matchingRoute
                .takeIf { matchedPosition != null }
                ?.let { listOfNotNull(it.id) }
                ?: emptyList()

        return MapMatchingResult(
            matchedLocation = createDefaultMatchedLocation(matchedLocation, matchedPosition != null),
            rawLocation = rawLocation,
            locationPredictions = generateDummyLocationPrediction(matchedLocation),
            followedRouteIds = matchingRouteIds,
        )
    }

    /**
     * Returns the route sample nearest to the position, or null when even that sample is farther
     * than 30 m. Example: a nearest sample 12 m away is returned; one 31 m away gives null.
     */
    private fun matchToRoute(sourcePosition: GeoPoint, route: Route): GeoPoint? {
        var bestDistance = Distance.ZERO
        var closestPoint: GeoPoint? = null

        var currentOffset = Distance.ZERO
        do {
            val routePoint =
                route.routePoints.segmentForDistance(currentOffset).let { currentSegment ->
                    currentSegment.intermediatePoint(currentOffset - currentSegment.routeOffset)
                }

            val currentBirdDistance = routePoint.distanceTo(sourcePosition)

            if (currentOffset == Distance.ZERO || bestDistance > currentBirdDistance) {
                bestDistance = currentBirdDistance
                closestPoint = routePoint
            }

            currentOffset += DISTANCE_THRESH
        } while (currentOffset < route.summary.length)

        return closestPoint.takeIf { bestDistance <= DISTANCE_TO_SNAP_THRESH }
    }

    private inline fun Route.forEachPointOnRoute(crossinline function: (point: GeoPoint, distance: Distance) -> Unit) {
        val route = this@forEachPointOnRoute
        var currentOffset = Distance.ZERO
        do {
            val routePoint =
                route.routePoints.segmentForDistance(currentOffset).let { currentSegment ->
                    currentSegment.intermediatePoint(currentOffset - currentSegment.routeOffset)
                }
            function.invoke(routePoint, currentOffset)
            currentOffset += DISTANCE_THRESH
        } while (currentOffset < route.summary.length)
    }
}
