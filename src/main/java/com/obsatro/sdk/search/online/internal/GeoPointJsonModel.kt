package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A geographic position as the online search service sends it. Both fields are required.
 */
@Serializable
internal data class GeoPointJsonModel(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lon")
    val longitude: Double,
)
