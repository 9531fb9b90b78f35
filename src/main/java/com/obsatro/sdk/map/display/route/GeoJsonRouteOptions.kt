package com.obsatro.sdk.map.display.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.annotation.ExperimentalReachabilityApi

/**
 * GeoJsonRouteOptions represents the parameters of a [Route].
 *
 * @property sourceId GeoJson source identifier.
 * @property geometry GeoPoints that makes up the geometry of the route.
 * @property properties GeoJson properties.
 * @property waypoints List of waypoints along the route.
 * @property visible Flag indicating whether the route is visible or not.
 * @property progress Progress of route drive guidance.
 * @property instructions List of instructions for the route.
 * @property areInstructionsVisible Flag indicating instruction arrows should be visible by default.
 * @property departureMarkerVisible Flag for enabling departure marker by default.
 * @property destinationMarkerVisible Flag for enabling destination marker by default.
 * @property isFollowable Flag indicating whether the route should be enabled the follow route functionality.
 * @property routeOffsets List of route offsets.
 * @property sections List of route sections.
 * @property departure Departure point of the route.
 * @property destination Destination point of the route.
 * @property reachableDistance Distance of the reachable map area.
 *
 * @see Instruction
 * @see Route
 */
class GeoJsonRouteOptions(
    val sourceId: String,
    val geometry: List<GeoPoint>,
    val properties: Properties = Properties(),
    val waypoints: List<GeoPoint> = emptyList(),
    val visible: Boolean = true,
    val progress: Distance = Distance.ZERO,
    val instructions: List<Instruction> = emptyList(),
    val areInstructionsVisible: Boolean = false,
    val departureMarkerVisible: Boolean = false,
    val destinationMarkerVisible: Boolean = false,
    val isFollowable: Boolean = false,
    val routeOffsets: List<Distance> = emptyList(),
    val sections: List<RouteSection> = emptyList(),
    val departure: GeoPoint? = null,
    val destination: GeoPoint? = null,
    @ExperimentalReachabilityApi
    var reachableDistance: Distance? = null,
)
