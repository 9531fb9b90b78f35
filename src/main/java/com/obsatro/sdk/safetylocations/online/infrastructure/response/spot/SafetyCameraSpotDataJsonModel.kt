package com.obsatro.sdk.safetylocations.online.infrastructure.response.spot

import kotlinx.serialization.Serializable

/**
 * The data of a safety camera spot. The speed limit in km/h is optional.
 */
@Serializable
internal data class SafetyCameraSpotDataJsonModel(
    val id: Int,
    val type: String,
    val latitude: Double,
    val longitude: Double,
    val encoded: String,
    val speed: Int? = null,
)
