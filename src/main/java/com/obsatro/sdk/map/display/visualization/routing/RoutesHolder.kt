package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.map.display.marker.Marker

/**
 * Simple data holder for route graphic from map display and its routing route.
 */
internal class RoutesHolder(
    val routePrimitive: com.obsatro.sdk.map.display.route.Route,
    var routingRoute: com.obsatro.sdk.routing.route.Route,
    var etaMarker: Marker? = null,
    var referenceActive: com.obsatro.sdk.routing.route.Route? = null,
)
