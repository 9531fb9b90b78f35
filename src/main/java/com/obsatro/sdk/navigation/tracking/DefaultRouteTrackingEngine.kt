/*
 * Decides for each route in a navigation snapshot whether the vehicle still follows it. Per-route
 * match state is kept between calls, so off-route and skipped-waypoint counts build up over
 * successive snapshots. obtainTrackingStates runs each route through a fixed order of checks and
 * gives every unfollowed route a rejoin point and a reason. A separate path keeps RouteTracker
 * objects keyed by route id, fed by onLocation, syncTrackedRoutes, onNewRoute and onNewRoutePlan,
 * and republishes their verdicts into trackingStates after each change. close clears the match
 * state and makes later obtainTrackingStates calls throw.
 */
package com.obsatro.sdk.navigation.tracking

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.replanning.hasLostDrivenHistory
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import kotlin.reflect.KClass

/**
 * offRouteThreshold counts off-route snapshots since the route was last found in the map-matching
 * result; with 3, the first two still count as followed and the third marks the route unfollowed.
 */
public class DefaultRouteTrackingEngine(private val offRouteThreshold: Int) : RouteTrackingEngine {

    private companion object {
        val TAG: KClass<DefaultRouteTrackingEngine> = DefaultRouteTrackingEngine::class

        private val logClass = DefaultRouteTrackingEngine::class

        /**
         * The skip counter resets on any snapshot without a skip, so three consecutive skip
         * detections are needed to drop a route.
         */
        private val offRouteOrIncompleteMapThreshold = 3

        /**
         * An off-road position within this distance of the last map-matched position keeps the
         * route followed.
         */
        private val nearLastPositionDistance = Distance.meters(500)

        private val routeEndMargin = Distance.meters(100)

        private val originDistance = Distance.meters(1)

        /**
         * With no projected section the reason is incomplete map data. If the last section ends at
         * or past the route length, map data covers the route and the vehicle deviated; otherwise
         * the reason is incomplete map data only when progress plus 100 m passes that section end.
         * Example: route 10 000 m, last section ends at 6 000 m; progress 5 950 m gives 6 050 m,
         * so IncompleteMapData, while progress 4 000 m gives Deviated.
         */
        private fun determineUnfollowedReason(snapshot: NavigationSnapshot, routeId: RouteId): UnfollowedRouteReason {
            val route = snapshot.routeSnapshots.first { routeId == it.routePlan.route.id }
            val endOffsetMeters = route.projection?.sections?.lastOrNull()?.endOffset

            return if (endOffsetMeters != null) {
                val isCurrentLocationAtOrNearTheEndOfTheRoute =
                    (route.routeProgress.distanceAlongRoute + routeEndMargin) > endOffsetMeters
                val hasReachedRouteEnd =
                    endOffsetMeters.inWholeMeters() >= route.routePlan.route.summary.length.inWholeMeters()

                if (hasReachedRouteEnd) {
                    UnfollowedRouteReason.Deviated()
                } else if (isCurrentLocationAtOrNearTheEndOfTheRoute) {
                    UnfollowedRouteReason.IncompleteMapData()
                } else {
                    UnfollowedRouteReason.Deviated()
                }
            } else {
                UnfollowedRouteReason.IncompleteMapData()
            }
        }
    }


    init {
        require(offRouteThreshold > 0) { "The offRouteLocationsCounterThreshold must be greater than 0." }
    }

    /**
     * Survives between obtainTrackingStates calls; an entry is created when a route id first
     * appears and removed after a call whose snapshot no longer holds it.
     */
    private val routeMatchStates = mutableMapOf<RouteId, RouteMatchState>()

    private val waypointTransitionDetector: WaypointTransitionDetector = WaypointTransitionDetector()

    private var closed = false

    /**
     * Each route snapshot is judged on its own, and the first deciding check ends its lambda, so
     * the order of checks sets precedence. tripSnapshot must be non-null whenever there is a route
     * snapshot.
     */
    override fun obtainTrackingStates(navigationSnapshot: NavigationSnapshot): RouteTrackingState {
        check(!closed) { "Instance has been closed." }
        val followed = mutableListOf<RouteSnapshot>()
        val unfollowed = mutableListOf<RouteSnapshot>()

        navigationSnapshot.routeSnapshots.forEach { routeSnapshot ->
            val activeRoute = navigationSnapshot.tripSnapshot!!.activeRoute
            val matchedLocation = navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation
            val rawPosition = matchedLocation.location.position
            val rawIsOnRoad = matchedLocation.isOnRoad
            val followedRouteIds = navigationSnapshot.locationSnapshot.mapMatchingResult.followedRouteIds
            val route = routeSnapshot.routePlan.route
            val matchState = routeMatchStates.getOrPut(route.id) {
                RouteMatchState(route)
            }

            // When hasLostDrivenHistory reports true, counters, matched position and waypoint
            // state start over.
            if (hasLostDrivenHistory(matchState.route, route)) {
                Logger.i(logClass) { "Reset RouteMatchState for route ${route.id}" }
                matchState.reset(route)
            }

            // Checks the waypoint state stored by the previous call, so a transition recorded on
            // one snapshot is judged against the next snapshot's status history.
            if (waypointTransitionDetector.hasSkippedWaypoint(matchState.waypointState, routeSnapshot.waypointStatusHistory)) {
                matchState.increaseTransitionedToAnotherLegCounter()
                // Reaching the limit drops the route before any other check, even when map
                // matching still lists it.
                if (matchState.transitionedToAnotherLegCounter >= offRouteOrIncompleteMapThreshold) {
                    Logger.i(logClass) { "Route ${route.id} is unfollowed: Skipped ${matchState.waypointState.transitionWaypoint?.id} waypoint." }
                    unfollowed.add(routeSnapshot)
                    return@forEach
                } else {
                    Logger.i(logClass) { "Following route ${route.id}: Skipped waypoint, but will retry. Attempt ${matchState.transitionedToAnotherLegCounter}/$offRouteOrIncompleteMapThreshold." }
                }
            } else {
                matchState.resetTransitionedToAnotherLegCounter()
            }

            // Computed after the skip check so it feeds the next call; it names the stop ending
            // the previous leg once progress is past the first leg, and is cleared when that stop
            // is in the history.
            matchState.waypointState = waypointTransitionDetector.getNextWaypointState(route, routeSnapshot.routeProgress.distanceAlongRoute, matchState.waypointState, routeSnapshot.waypointStatusHistory)
            matchState.updateRoute(route)

            // Only this check stores a new matched position and clears the off-route counter; the
            // followed cases below leave the counter where it is.
            if (followedRouteIds.contains(route.id)) {
                matchState.setOnRoute(rawPosition)
                Logger.i(logClass) { "Following route ${route.id}: found among followed routes in the map matching result." }
                followed.add(routeSnapshot)
                return@forEach
            }

            // Reads the trip's active route history, not this route's, so an arrival there keeps
            // every route followed.
            if (activeRoute.waypointStatusHistory.lastOrNull()?.state == WaypointState.Arrived) {
                Logger.i(logClass) { "Following route ${route.id}: Waypoint visited." }
                followed.add(routeSnapshot)
                return@forEach
            }

            if (!rawIsOnRoad && rawPosition.distanceTo(matchState.matchedPosition) < nearLastPositionDistance) {
                Logger.i(logClass) { "Following route ${route.id}: Off-road, but close to the last followed position." }
                followed.add(routeSnapshot)
                return@forEach
            }

            if (rawIsOnRoad && (rawPosition.distanceTo(route.geometry.first()) < originDistance)) {
                Logger.i(logClass) { "Following route ${route.id}: Near origin." }
                followed.add(routeSnapshot)
                return@forEach
            }

            matchState.increaseOffRouteLocationsCounter()

            if (matchState.offRouteLocationsCounter < offRouteThreshold) {
                // The reason is computed inside the log lambda for the message only and does not
                // affect the result.
                Logger.i(logClass) {
                    val reason = determineUnfollowedReason(navigationSnapshot, route.id)
                    "Following route ${route.id}: Off-route with reason = $reason, but will retry. Attempt ${matchState.offRouteLocationsCounter}/$offRouteThreshold."
                }
                followed.add(routeSnapshot)
                return@forEach
            }

            Logger.i(logClass) { "Route ${route.id} is unfollowed." }
            unfollowed.add(routeSnapshot)
        }

        val location = navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation.location

        return RouteTrackingState(
            followedRoutes = followed.map { it.routePlan.route },
            unfollowedRoutes = unfollowed.map {
                val route = it.routePlan.route
                UnfollowedRoute(
                    route = route,
                    backToRoutePoint = BackToRoutePointCalculator.calculate(route, location, it.routeProgress),
                    reason = determineUnfollowedReason(navigationSnapshot, route.id),
                )
            },
        ).also {
            // Clean up removed routes from the state
            val currentRouteIds = navigationSnapshot.routeSnapshots.map { snapshot ->
                snapshot.routePlan.route.id
            }
            // Every id in this snapshot got an entry in the loop above, so with distinct ids a
            // size difference can only mean stale entries.
            if (currentRouteIds.size != routeMatchStates.size) {
                routeMatchStates.keys.removeAll { it !in currentRouteIds }
            }
        }
    }

    /**
     * Repeated calls do nothing; routeTrackers and trackingStates are left as they are.
     */
    override fun close() {
        if (closed) return
        routeMatchStates.clear()
        closed = true
    }

    override fun toString(): String = "DefaultRouteTrackingEngine@${hashCode()}"


    private val routeTrackers = mutableMapOf<RouteId, RouteTracker>()

    internal val trackingStates = StateFlowValue<RouteTrackingState?> { null }

    /**
     * The state is republished even with no trackers, giving empty lists whose hasDeviated is
     * true.
     */
    fun onLocation(location: GeoLocation) {
        routeTrackers.forEach { tracker -> tracker.value.trackRoute(location) }
        updateTrackingStatesFlow()
    }

    /**
     * Does not publish, so trackingStates keeps its last value until the next change.
     */
    fun reset() {
        routeTrackers.clear()
    }

    /**
     * Trackers whose ids left newRoutes are removed first; then an equal route keeps its tracker,
     * an unknown id gets a new one, and a changed route must be accepted by updateRoute or
     * IllegalStateException is thrown.
     */
    fun syncTrackedRoutes(newRoutes: List<Route>) {
        val trackedRoutesIds: List<RouteId> = newRoutes.map { it.id }
        routeTrackers.keys.filter { routeId -> !trackedRoutesIds.contains(routeId) }.forEach {
            routeTrackers.remove(it)
        }

        newRoutes.forEach { route ->
            when {
                routeTrackers[route.id]?.route == route -> return@forEach
                routeTrackers[route.id] == null -> {
                    Logger.d(TAG) { "New route: ${route.id}" }
                    routeTrackers[route.id] = RouteTracker(route, offRouteThreshold)
                }
                else -> {
                    Logger.d(TAG) { "Update route: ${route.id}" }
                    check(routeTrackers[route.id]?.updateRoute(route)?: false) {
                        "Synchronisation of tracked routes failed. Use 'onNewRoute' to notify the RouteTrackingEngine of a new tracking route."
                    }
                }
            }
        }

        updateTrackingStatesFlow()
    }

    fun onNewRoute(trackedRoute: Route) {
        check(trackedRoute.id !in routeTrackers.keys) { "Attempting to start tracking route with same id as the one already tracked: ${trackedRoute.id}." }

        Logger.i(TAG) { "New tracking route: ${trackedRoute.id}" }

        routeTrackers[trackedRoute.id] = RouteTracker(trackedRoute, offRouteThreshold)

        updateTrackingStatesFlow()
    }

    fun onNewRoutePlan(currentLocation: GeoLocation, routePlan: RoutePlan) {
        Logger.i(TAG) { "New tracking route plan: ${routePlan.route.id}" }
        routeTrackers.clear()

        // The current position is prepended to the geometry, so the tracked route begins where the
        // vehicle is.
        // The geometry is built from the legs, so the position goes in front of the first leg's
        // points; route points no longer line up with that geometry and are dropped.
        val firstLeg = routePlan.route.legs.first()
        // Example: first leg points [P1, P2] with current position L become [L, P1, P2]; later
        // legs are unchanged.
        val locationBasedRoutePlan = routePlan.copy(
            route = routePlan.route.copy(
                legs = listOf(firstLeg.copy(points = listOf(currentLocation.position) + firstLeg.points)) +
                    routePlan.route.legs.drop(1),
                routePoints = emptyList(),
            )
        )

        routeTrackers[routePlan.route.id] = RouteTracker(locationBasedRoutePlan, offRouteThreshold)

        updateTrackingStatesFlow()
    }

    private fun updateTrackingStatesFlow() {
        // mutableMapOf keeps insertion order, so each list follows the order in which trackers
        // were added.
        val followedRouteTrackers = routeTrackers.values.filter { it.isTrackingRoute }
        val unfollowedRouteTrackers = routeTrackers.values.filterNot { it.isTrackingRoute }

        val trackingState = RouteTrackingState(
            followedRoutes = followedRouteTrackers.map { it.route },
            unfollowedRoutes = unfollowedRouteTrackers.map { UnfollowedRoute(it.route, it.backToRoutePoint, it.unfollowedRouteReason) }
        )
        trackingStates.update { trackingState }
    }
}
