/*
 * Mutable per-route record kept by DefaultRouteTrackingEngine between snapshots: last map-matched
 * position, off-route and skipped-waypoint counters, latest route object and waypoint state.
 */
package com.obsatro.sdk.navigation.tracking

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.Route

internal class RouteMatchState(route: Route) {

    companion object {
        private val HISTORY_POINT_NEAR_ORIGIN_RADIUS: Distance = Distance.meters(50)
    }

    lateinit var matchedPosition: GeoPoint; private set

    var offRouteLocationsCounter: Int = 0; private set

    lateinit var route: Route; private set

    var transitionedToAnotherLegCounter: Int = 0; private set

    lateinit var waypointState: WaypointState

    /**
     * Going through reset sets every lateinit field before first use.
     */
    init {
        reset(route)
    }

    fun increaseOffRouteLocationsCounter() {
        offRouteLocationsCounter++
    }

    fun increaseTransitionedToAnotherLegCounter() {
        transitionedToAnotherLegCounter++
    }

    fun reset(route: Route) {
        this.route = route
        // Throws if the geometry is empty; the start point stands as the matched position until
        // setOnRoute runs.
        matchedPosition = route.geometry.first()
        offRouteLocationsCounter = 0
        transitionedToAnotherLegCounter = 0
        waypointState = WaypointState()
    }

    fun resetTransitionedToAnotherLegCounter() {
        transitionedToAnotherLegCounter = 0
    }

    fun setOnRoute(matchedPosition: GeoPoint) {
        this.matchedPosition = matchedPosition
        offRouteLocationsCounter = 0
    }

    /**
     * Unlike reset, keeps counters, matched position and waypoint state.
     */
    fun updateRoute(route: Route) {
        this.route = route
    }
}
