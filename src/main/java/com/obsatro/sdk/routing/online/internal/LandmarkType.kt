package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * Landmarks at the maneuver of a guidance instruction.
 */
@Serializable
internal enum class LandmarkType {
    END_OF_ROAD,
    AT_TRAFFIC_LIGHT,
    ONTO_BRIDGE,
    ON_BRIDGE,
    AFTER_BRIDGE,
    INTO_TUNNEL,
    INSIDE_TUNNEL,
    AFTER_TUNNEL,
}
