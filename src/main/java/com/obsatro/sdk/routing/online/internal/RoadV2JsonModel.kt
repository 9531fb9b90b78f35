/*
 * Describes one road as decoded from JSON by kotlinx.serialization.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * Absent streetName or roadShields keys decode to null through their defaults.
 */
@Serializable
internal data class RoadV2JsonModel(
    val properties: List<RoadType2>?,
    val streetName: TextWithPhoneticsV2JsonModel? = null,
    val roadShields: List<RoadShieldV2JsonModel>? = null,
)
