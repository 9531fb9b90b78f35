/*
 * Serializable payment option: a method plus an optional list of brands, each null when absent.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingParkPaymentOptionJsonModel(
    val method: String? = null,
    val brands: List<String>? = null,
)
