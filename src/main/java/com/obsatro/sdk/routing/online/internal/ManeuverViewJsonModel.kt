package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * A missing offRouteAngles decodes as an empty list, never null.
 */
@Serializable
internal data class ManeuverViewJsonModel(
    val onRouteAngle: TurnDirection? = null,
    val offRouteAngles: List<TurnDirection> = listOf(),
)
