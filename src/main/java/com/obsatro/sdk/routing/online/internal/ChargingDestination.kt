package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The charging station at the destination.
 */
@Serializable
internal data class ChargingDestination(
    val chargingStationId: String,
)
