package com.obsatro.sdk.safetylocations.online.infrastructure.response.zone

import kotlinx.serialization.Serializable

/**
 * One coordinate of a traffic enforcement zone. Latitude, longitude and bearing must all be present.
 */
@Serializable
internal data class TrafficEnforcementZoneCoordinatesJsonModel(
    val latitude: Double,
    val longitude: Double,
    val bearing: Int,
)
