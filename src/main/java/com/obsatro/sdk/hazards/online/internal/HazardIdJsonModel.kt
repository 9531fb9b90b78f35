package com.obsatro.sdk.hazards.online.internal

import kotlinx.serialization.Serializable

/**
 * The message management part of a hazard message: which hazard, which version, until when it is
 * valid and whether it was removed. A missing removed flag decodes as false.
 */
@Serializable
internal data class HazardIdJsonModel(
    val id: String,
    val version: Int,
    val expirationTime: String,
    val removed: Boolean = false,
)
