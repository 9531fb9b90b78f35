package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The voltage range of a charging connector, in volts.
 */
@Serializable
internal data class VoltageRangeJsonModel(
    val min: Float,
    val max: Float,
)
