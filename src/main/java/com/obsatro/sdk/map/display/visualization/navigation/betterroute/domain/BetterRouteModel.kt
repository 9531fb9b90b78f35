package com.obsatro.sdk.map.display.visualization.navigation.betterroute.domain

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.routing.route.RouteId

/**
 * Represents a model that contains details about a route, marker, and transition settings.
 *
 * @property routeId The ID of the route.
 * @property routeCoordinates A list of coordinates that define the route path.
 * @property markerCoordinate The geographical location where the marker should be placed.
 * @property markerText The text to display on the marker.
 * @property transitionTo If the transition shall be applied, contains a target
 *                        [RouteType] to transition the route to. Otherwise, no transition
 *                        will be applied.
 */

internal data class BetterRouteModel(
    val routeId: RouteId,
    val routeCoordinates: List<GeoPoint>,
    val markerCoordinate: GeoPoint,
    val markerText: String,
    val transitionTo: RouteType? = null,
)
