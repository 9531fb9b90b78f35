package com.obsatro.sdk.routing.online.infrastructure.response.model.guidance

import kotlinx.serialization.Serializable

/**
 * A road shield reference of a road shields section of the online routing service.
 */
@Serializable
internal data class RoadShieldReferenceJsonModel(
    val reference: String,
    val shieldContent: String? = null,
    val affixes: List<String>? = null,
)
