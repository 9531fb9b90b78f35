/*
 * Serializable wrapper that holds a charging park identifier as a single string.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingParkId(
    val id: String,
)
