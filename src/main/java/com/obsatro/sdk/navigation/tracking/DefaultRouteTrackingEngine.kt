package com.obsatro.sdk.navigation.tracking

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import kotlin.reflect.KClass

internal class DefaultRouteTrackingEngine(
    private val offRouteLocationsCounterThreshold: Int,
) : RouteTrackingEngine {

    companion object {
        private val TAG: KClass<DefaultRouteTrackingEngine> = DefaultRouteTrackingEngine::class
    }

    private val routeTrackers = mutableMapOf<RouteId, RouteTracker>()

    override val trackingStates = StateFlowValue<RouteTrackingState?> { null }

    override fun onLocation(location: GeoLocation) {
        // Every tracker sees the location before the state is rebuilt, so the published state
        // reflects a single location.
        routeTrackers.forEach { tracker -> tracker.value.trackRoute(location) }
        updateTrackingStatesFlow()
    }

    override fun reset() {
        routeTrackers.clear()
    }

    override fun syncTrackedRoutes(newRoutes: List<Route>) {
        val trackedRoutesIds: List<RouteId> = newRoutes.map { it.id }
        // The stale keys are collected into a list before removal, so the map is never modified
        // while its key set is iterated.
        routeTrackers.keys.filter { routeId -> !trackedRoutesIds.contains(routeId) }.forEach {
            routeTrackers.remove(it)
        }

        newRoutes.forEach { route ->
            when {
                // An equal route is skipped, which keeps the tracker's counters and waypoint
                // state.
                routeTrackers[route.id]?.route == route -> return@forEach
                routeTrackers[route.id] == null -> {
                    Logger.d(TAG) { "New route: ${route.id}" }
                    routeTrackers[route.id] = RouteTracker(route, offRouteLocationsCounterThreshold)
                }
                else -> {
                    Logger.d(TAG) { "Update route: ${route.id}" }
                    // If the tracker rejects the update, or there is no tracker,
                    // IllegalStateException is thrown and the trackers not yet visited are left as
                    // they were.
                    check(routeTrackers[route.id]?.updateRoute(route)?: false) {
                        "Synchronisation of tracked routes failed. Use 'onNewRoute' to notify the RouteTrackingEngine of a new tracking route."
                    }
                }
            }
        }

        updateTrackingStatesFlow()
    }

    override fun onNewRoute(trackedRoute: Route) {
        // A duplicate id throws IllegalStateException. Replacing the route behind a known id goes
        // through syncTrackedRoutes.
        check(trackedRoute.id !in routeTrackers.keys) { "Attempting to start tracking route with same id as the one already tracked: ${trackedRoute.id}." }

        Logger.i(TAG) { "New tracking route: ${trackedRoute.id}" }

        routeTrackers[trackedRoute.id] = RouteTracker(trackedRoute, offRouteLocationsCounterThreshold)

        updateTrackingStatesFlow()
    }

    override fun onNewRoutePlan(currentLocation: GeoLocation, routePlan: RoutePlan) {
        Logger.i(TAG) { "New tracking route plan: ${routePlan.route.id}" }
        // A route plan discards every tracker, leaving exactly one afterwards.
        routeTrackers.clear()

        // The current position is prepended to the geometry, so the tracked route begins where the
        // vehicle is.
        val locationBasedRoutePlan = routePlan.copy(
            route = routePlan.route.copy(
                geometry = listOf(currentLocation.position) + routePlan.route.geometry
            )
        )

        routeTrackers[routePlan.route.id] = RouteTracker(locationBasedRoutePlan, offRouteLocationsCounterThreshold)

        updateTrackingStatesFlow()
    }

    private fun updateTrackingStatesFlow() {
        val followedRouteTrackers = routeTrackers.values.filter { it.isTrackingRoute }
        val unfollowedRouteTrackers = routeTrackers.values.filterNot { it.isTrackingRoute }

        val trackingState = RouteTrackingState(
            followedRoutes = followedRouteTrackers.map { it.route },
            unfollowedRoutes = unfollowedRouteTrackers.map { UnfollowedRoute(it.route, it.backToRoutePoint, it.unfollowedRouteReason) }
        )
        trackingStates.update { trackingState }
    }
}
