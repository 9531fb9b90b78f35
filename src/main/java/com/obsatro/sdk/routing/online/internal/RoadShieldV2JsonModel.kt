/*
 * Holds a road shield decoded from JSON: road-number text, icon reference, and state and country
 * codes.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * Every property is optional and defaults to null.
 */
@Serializable
internal data class RoadShieldV2JsonModel(
    val roadNumber: TextWithPhoneticsV2JsonModel? = null,
    val iconReference: IconReferenceJsonModel? = null,
    val stateCode: String? = null,
    val countryCode: String? = null
) {
    companion object
}
