package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A distance in meters, as the online search service sends it. The value is required.
 */
@Serializable
internal data class DistanceJsonModel(
    val valueInMeters: Double,
)
