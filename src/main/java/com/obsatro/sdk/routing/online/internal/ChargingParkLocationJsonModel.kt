/*
 * Serializable address of a charging park. Each part is optional and decodes as null when its key
 * is missing.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingParkLocationJsonModel(
    val street: String? = null,
    val houseNumber: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val countryCode: String? = null,
)
