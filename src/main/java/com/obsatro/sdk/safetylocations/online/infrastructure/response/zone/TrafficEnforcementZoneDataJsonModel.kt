package com.obsatro.sdk.safetylocations.online.infrastructure.response.zone

import kotlinx.serialization.Serializable

/**
 * The data of a traffic enforcement zone: its coordinates from start to end. The speed limit in
 * km/h is optional.
 */
@Serializable
internal data class TrafficEnforcementZoneDataJsonModel(
    val id: Int,
    val type: String,
    val coordinates: List<TrafficEnforcementZoneCoordinatesJsonModel>,
    val encoded: String,
    val speed: Int? = null,
)
