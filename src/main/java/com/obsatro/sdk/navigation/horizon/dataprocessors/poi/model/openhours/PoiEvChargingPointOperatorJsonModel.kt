/*
 * Holds an EV charging operator decoded from JSON; both the id and name keys are required.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiEvChargingPointOperatorJsonModel(
    val id: String,
    val name: String,
)
