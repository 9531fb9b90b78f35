/*
 * Decides from one navigation snapshot whether the user has reached the route's destination, and
 * whether the next waypoint is pending, arrived or departed. Destination arrival counts when no
 * more than one instruction remains and either the distance or the remaining time is within its
 * threshold. It also counts when the user is off-road, on the last leg and within straight-line
 * range of the destination. Waypoint checks first pick a threshold: the configured value when a
 * toggle is on, otherwise one from the current speed-limit section, otherwise one from the road
 * class. That threshold is then used for both the arrival window and the departure distance.
 */
package com.obsatro.sdk.navigation.arrival

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.collections.binarySearchByOrFirstAfter
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.common.routeLegForProgress
import com.obsatro.sdk.navigation.common.routeOffsetSelector
import com.obsatro.sdk.navigation.common.shortestDistance
import com.obsatro.sdk.navigation.featuretoggle.ConfigurableDistanceThresholdFeature
import com.obsatro.sdk.navigation.featuretoggle.WaypointArrivalManeuverCheckFeature
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.MatchedLocation
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import com.obsatro.sdk.routing.route.section.speedlimit.SpeedLimitSection
import kotlin.time.Duration

/**
 * Handles the arrival detection based on the provided navigation snapshot.
 */
public class DefaultArrivalDetectionEngine internal constructor(
    private val destinationArrivalDistanceThreshold: Distance,
    private val destinationArrivalTimeThreshold: Duration,
    internal val waypointArrivalDistanceThreshold: Distance,
) : ArrivalDetectionEngine {
    override fun hasArrivedAtDestination(navigationSnapshot: NavigationSnapshot): DestinationArrivalStatus {
        val tripSnapshot = navigationSnapshot.tripSnapshot
        // A null trip snapshot, active route or route progress makes the whole expression null,
        // and `== true` turns that into "not arrived".
        val hasReachedDestination = tripSnapshot?.activeRoute?.routeProgress?.let { routeProgress ->
            val route = tripSnapshot.activeRoute.routePlan.route
            // The check is a window around the route length: with a length of 5000 m and a
            // threshold of 30 m, any progress from 4970 m to 5030 m passes.
            val isDistanceWithinThreshold =
                isDistanceThresholdReached(
                    routeProgress.distanceAlongRoute,
                    route.summary.length,
                    destinationArrivalDistanceThreshold,
                )
            val isTimeWithinThreshold =
                isTimeThresholdReached(
                    routeProgress.remainingTime,
                    destinationArrivalTimeThreshold,
                )

            // This path skips the last-instruction test, so an off-road position near the
            // destination can count as arrival. It only counts on the final leg, where no waypoint
            // is left.
            val isOffRoadAndWithinThreshold = isOffRoadAndThresholdIsReached(
                navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation,
                route.destination.place.coordinate,
                destinationArrivalDistanceThreshold,
            ) && tripSnapshot.activeRoute.isOnLastLeg()

            (isLastInstruction(route, routeProgress) && (isDistanceWithinThreshold || isTimeWithinThreshold)) ||
                isOffRoadAndWithinThreshold
        } == true

        return DestinationArrivalStatus(
            hasReachedDestination = hasReachedDestination,
        )
    }

    @Suppress(
        "UnsafeCallOnNullableType",
        "ThrowsCount",
    )
    /**
     * Throws IllegalStateException when the snapshot has no active route or no next waypoint, so
     * callers should only ask while a waypoint lies ahead.
     */
    override fun hasArrivedAtWaypoint(navigationSnapshot: NavigationSnapshot): WaypointStatus {
        val activeRoute = navigationSnapshot.tripSnapshot?.activeRoute
            ?: throw IllegalStateException("The arrival detection engine requires an active route")

        val nextWaypoint = activeRoute.nextWaypoint
            ?: throw IllegalStateException("The arrival detection engine requires a next waypoint.")

        val distanceAlongRoute = activeRoute.routeProgress.distanceAlongRoute
        // One threshold serves as both the half-width of the arrival window and the distance
        // needed to count as departed.
        val waypointArrivalDistanceThreshold = getWaypointArrivalThreshold(
            activeRoute,
            distanceAlongRoute,
            navigationSnapshot,
        )

        val hasArrivedAtWaypoint = hasArrivedAtWaypoint(
            distanceAlongRoute = distanceAlongRoute,
            nextWaypoint = nextWaypoint,
            waypointArrivalDistanceThreshold = waypointArrivalDistanceThreshold,
            route = activeRoute.routePlan.route,
        )

        val hasDepartedWaypoint = isDepartureThresholdReached(
            distanceAlongRoute = distanceAlongRoute,
            waypoint = nextWaypoint,
            departureDistanceThreshold = waypointArrivalDistanceThreshold,
            mapMatchingResult = navigationSnapshot.locationSnapshot.mapMatchingResult,
            route = activeRoute.routePlan.route,
        )

        val waypointState = when {
            // Departed is checked before Arrived and only applies when the latest history entry is
            // Arrived for this same waypoint. A waypoint that was never recorded as arrived cannot
            // become Departed.
            nextWaypoint.isRecentlyArrived(activeRoute) && hasDepartedWaypoint -> WaypointState.Departed
            hasArrivedAtWaypoint -> WaypointState.Arrived
            else -> WaypointState.Pending
        }

        return WaypointStatus(
            state = waypointState,
            waypoint = nextWaypoint,
        )
    }

    private fun getWaypointArrivalThreshold(
        routeSnapshot: RouteSnapshot,
        distanceAlongRoute: Distance,
        navigationSnapshot: NavigationSnapshot,
    ): Distance {
        // When the toggle is on, the value passed to the constructor is used and the speed-limit
        // and road-class rules are skipped.
        if (FeatureToggleController.isEnabled(ConfigurableDistanceThresholdFeature)) {
            return waypointArrivalDistanceThreshold
        }
        val arrivalThresholdBasedOnSpeedLimit =
            thresholdForSpeedLimit(
                routeSnapshot.routePlan.route.sections.speedLimitSections,
                distanceAlongRoute,
            )
        if (arrivalThresholdBasedOnSpeedLimit != null) {
            return arrivalThresholdBasedOnSpeedLimit
        }

        // A missing road, or a missing road class, falls back to the 50 m threshold.
        return thresholdForRoadType(
            navigationSnapshot.locationSnapshot.locationContext.road?.functionalRoadClass,
        )
    }

    private fun hasArrivedAtWaypoint(
        distanceAlongRoute: Distance,
        nextWaypoint: RouteStop,
        waypointArrivalDistanceThreshold: Distance,
        route: Route,
    ): Boolean {
        // Arrival needs the progress to lie inside the window around the waypoint's route offset:
        // an offset of 1200 m and a threshold of 50 m accept 1150 m to 1250 m.
        if (isDistanceThresholdReached(
                distanceAlongRoute = distanceAlongRoute,
                nextWaypoint.routeOffset,
                arrivalDistanceThreshold = waypointArrivalDistanceThreshold,
            )
        ) {
            // With the toggle on, being inside the window is not enough if a maneuver instruction
            // still lies ahead before the waypoint.
            return if (FeatureToggleController.isEnabled(WaypointArrivalManeuverCheckFeature)) {
                hasNoManeuverInstructionBeforeWaypoint(route, nextWaypoint, distanceAlongRoute)
            } else {
                true
            }
        }

        return false
    }

    private fun hasNoManeuverInstructionBeforeWaypoint(route: Route, waypoint: RouteStop, distanceAlongRoute: Distance): Boolean {
        // Once the user is past the waypoint's offset, no instruction before it can be pending.
        if (distanceAlongRoute > waypoint.routeOffset) {
            return true
        }

        val routeLeg = route.routeLegForProgress(distanceAlongRoute)

        if (routeLeg.instructions.isEmpty()) {
            return true
        }

        // The instruction the search returns for the current progress must be a
        // WaypointInstruction. A null result counts as no maneuver ahead.
        return routeLeg.instructions.binarySearchByOrFirstAfter(
            distanceAlongRoute,
            ::routeOffsetSelector,
        )?.let { instruction -> instruction is WaypointInstruction } ?: true
    }

    @Suppress("LongParameterList")
    private fun isDepartureThresholdReached(
        distanceAlongRoute: Distance,
        waypoint: RouteStop,
        departureDistanceThreshold: Distance,
        mapMatchingResult: MapMatchingResult,
        route: Route,
    ): Boolean {
        val distanceToWaypoint: Distance
        // While the route is still followed, departure is measured along the route: with an offset
        // of 1200 m and a threshold of 50 m, progress must pass 1250 m.
        if (mapMatchingResult.followedRouteIds.contains(route.id)) {
            return distanceAlongRoute > (waypoint.routeOffset + departureDistanceThreshold)
        }

        val matchedLocation = mapMatchingResult.matchedLocation.location
        // Off the route, the straight-line distance from the matched position is used. When an
        // entry point index is set, the distance is measured against the segment between that
        // entry point and the place coordinate; otherwise it is measured to the coordinate alone.
        distanceToWaypoint = waypoint.entryPointIndex?.let { entryPointIndex ->
            shortestDistance(
                waypoint.place.entryPoints[entryPointIndex.toInt()].position,
                waypoint.place.coordinate,
                matchedLocation.position,
            )
        } ?: matchedLocation.position.distanceTo(waypoint.place.coordinate)

        return distanceToWaypoint > departureDistanceThreshold
    }

    private fun isDistanceThresholdReached(
        distanceAlongRoute: Distance,
        requiredDistance: Distance,
        arrivalDistanceThreshold: Distance,
    ): Boolean {
        // Both ends of the window are inclusive.
        val lowerLimit = requiredDistance - arrivalDistanceThreshold
        val upperLimit = requiredDistance + arrivalDistanceThreshold

        return distanceAlongRoute >= lowerLimit && distanceAlongRoute <= upperLimit
    }

    private fun isLastInstruction(route: Route, routeProgress: RouteProgress): Boolean {
        // The instructions of all legs are joined in order. The filter drops instructions until it
        // finds the first one whose offset is at or beyond the progress, then keeps that one and
        // every later one.
        val instructions = route.legs.flatMap { it.instructions }
        var isAfterProgress = false
        val notPassedInstructions = instructions.filter {
            if (isAfterProgress) {
                true
            } else {
                return@filter if (routeProgress.distanceAlongRoute <= it.routeOffset) {
                    isAfterProgress = true
                    true
                } else {
                    false
                }
            }
        }

        // With offsets 0, 800 and 1500 and a progress of 900, only 1500 is kept, so this returns
        // true. An empty instruction list also returns true.
        return notPassedInstructions.size <= 1
    }

    private fun isOffRoadAndThresholdIsReached(
        mapMatchedLocation: MatchedLocation,
        destination: GeoPoint,
        arrivalDistanceThreshold: Distance,
    ): Boolean =
        if (!mapMatchedLocation.isOnRoad) {
            // The comparison is strict, so a position exactly at the threshold distance does not
            // count.
            arrivalDistanceThreshold > mapMatchedLocation.location.position.distanceTo(destination)
        } else {
            false
        }

    /**
     * Having no next waypoint is taken to mean that the last leg is being driven.
     */
    private fun RouteSnapshot.isOnLastLeg(): Boolean = this.nextWaypoint == null

    /**
     * Only the latest history entry is checked; older entries for the same waypoint are ignored.
     */
    private fun RouteStop.isRecentlyArrived(routeSnapshot: RouteSnapshot): Boolean =
        routeSnapshot.waypointStatusHistory.lastOrNull()?.let { status ->
            status.waypoint.id == this.id && status.state == WaypointState.Arrived
        } ?: false

    /**
     * A remaining time at or below the threshold passes, so zero remaining time always passes.
     */
    private fun isTimeThresholdReached(
        arrivalTime: Duration,
        arrivalTimeThreshold: Duration,
    ): Boolean =
        arrivalTime <= arrivalTimeThreshold

    private fun thresholdForRoadType(roadClass: Int?): Distance {
        // Road classes 0 to 3 inclusive get 100 m; any other class, or no class, gets 50 m.
        val isMotorway = (roadClass != null) && (roadClass in IMPORTANT_ROADS_INDEX_RANGE)

        return if (isMotorway) {
            MOTORWAY_WAYPOINT_ARRIVAL_DISTANCE_THRESHOLD
        } else {
            OTHER_WAYPOINT_ARRIVAL_DISTANCE_THRESHOLD
        }
    }

    private fun thresholdForSpeedLimit(
        speedLimitSections: List<SpeedLimitSection>,
        distanceAlongRoute: Distance,
    ): Distance? {
        // Both ends of each section are inclusive, so at a boundary shared by two sections the one
        // earlier in the list wins.
        val currentSpeedLimitSection = speedLimitSections.firstOrNull { speedLimitSection ->
            speedLimitSection.let { speedLimit ->
                (distanceAlongRoute <= (speedLimit.routeOffset + speedLimit.length)) &&
                    (distanceAlongRoute >= speedLimit.routeOffset)
            }
        }

        // Returning null when no section covers the position makes the caller fall back to the
        // road-class rule.
        return if (currentSpeedLimitSection != null) {
            // Only limits strictly above 50 km/h get the 100 m threshold; exactly 50 km/h gets 50
            // m.
            val isMotorway = currentSpeedLimitSection.speedLimit > MOTORWAY_SPEED_LIMIT

            if (isMotorway) {
                MOTORWAY_WAYPOINT_ARRIVAL_DISTANCE_THRESHOLD
            } else {
                OTHER_WAYPOINT_ARRIVAL_DISTANCE_THRESHOLD
            }
        } else {
            null
        }
    }

    override fun toString(): String = "DefaultArrivalDetectionEngine@${hashCode()}"

    private companion object {
        val TAG = DefaultArrivalDetectionEngine::class
        val IMPORTANT_ROADS_INDEX_RANGE = 0..3
        val MOTORWAY_SPEED_LIMIT = Speed.kilometersPerHour(50)
        val MOTORWAY_WAYPOINT_ARRIVAL_DISTANCE_THRESHOLD = Distance.meters(100.0)
        val OTHER_WAYPOINT_ARRIVAL_DISTANCE_THRESHOLD = Distance.meters(50.0)
    }
}
