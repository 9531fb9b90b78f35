package com.obsatro.sdk.routing.online.common.response.model

import kotlinx.serialization.Serializable

/**
 * A coordinate as the online routing service writes and reads it.
 */
@Serializable
internal data class GeoPointJsonModel(
    val latitude: Double,
    val longitude: Double,
)
