package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.map.display.marker.Marker

/**
 * Internal class that holds the information and logic related to a route stop.
 *
 * [routeStop] current route stop
 * [marker] current route stop's marker
 * [isReachable] reachability state of the corresponding route stop
 */
internal data class RouteStop(
    var routeStop: com.obsatro.sdk.routing.route.RouteStop,
    val marker: Marker,
    var isReachable: Boolean,
) {
    /**
     * Only the marker is removed from the map; routeStop and isReachable keep their values.
     */
    fun remove() {
        this.marker.remove()
    }
}
