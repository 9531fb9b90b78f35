/*
 * Serializable maneuver view. The on-route angle is optional, and off-route angles default to an
 * empty list.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ManeuverViewJsonModel(
    val onRouteAngle: TurnDirection2? = null,
    val offRouteAngles: List<TurnDirection2> = listOf(),
)
