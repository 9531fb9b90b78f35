package com.obsatro.sdk.hazards.online.internal

import kotlinx.serialization.Serializable

/**
 * The OpenLR location reference of a hazard, base64 encoded.
 */
@Serializable
internal data class HazardRefJsonModel(
    val encoded: String,
)
