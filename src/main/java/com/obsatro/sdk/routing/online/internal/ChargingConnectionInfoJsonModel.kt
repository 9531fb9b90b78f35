package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The connector used at a charging stop of the online routing service.
 */
@Serializable
internal data class ChargingConnectionInfoJsonModel(
    val plugType: ChargingPlugTypeJsonModel,
    val power: Double? = null,
    val voltage: Double? = null,
    val current: Double? = null,
    val currentType: String? = null,
    val plugAndChargeSupport: String? = null,
)
