package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import kotlinx.serialization.Serializable

/**
 * A road that branches off at the location of a guidance instruction.
 */
@Serializable
internal data class SideRoadV2JsonModel(
    val side: DirectionSide? = null,
    @Serializable(with = DistanceSerializer::class)
    val distance: Distance? = null,
    val isEnabled: Boolean? = null,
)
