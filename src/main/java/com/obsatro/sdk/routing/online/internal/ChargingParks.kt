/*
 * Serializable list of charging park ids to avoid, null when the key is absent.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingParks(
    val avoid: List<ChargingParkId>? = null,
)
