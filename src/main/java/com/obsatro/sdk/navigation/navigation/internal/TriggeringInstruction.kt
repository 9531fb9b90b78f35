package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.Road

/**
 * A class to hold information about the instruction that triggers the action.
 * @property maneuverPoint The geographic point where the maneuver instruction starts.
 * @property routeOffset The distance along the route path from the start of the route to the
 * maneuver point.
 * @property routePath The sequence of geographic points that make up the instruction's path on the
 * route.
 */
internal data class TriggeringInstruction(
    val type: ManeuverType,
    val maneuverPoint: GeoPoint,
    val routeOffset: Distance,
    val routePath: List<InstructionPoint>,
    val nextSignificantRoad: Road?,
    val sideStreetOffset: Distance?,
)
