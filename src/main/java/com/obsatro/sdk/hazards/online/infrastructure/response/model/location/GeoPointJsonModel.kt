package com.obsatro.sdk.hazards.online.infrastructure.response.model.location

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so JSON missing either key fails to decode.
 */
@Serializable
internal data class GeoPointJsonModel(
    val latitude: Double,
    val longitude: Double,
)
