/*
 * Holds optional charging filters that serialize as a JSON object; each group defaults to null, so
 * an empty instance carries no preferences.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingPreferencesJsonModel(
    val chargePointOperators: ChargePointOperators? = null,
    val plugAndChargeProviders: Providers? = null,
    val mobilityServiceProviders: Providers? = null,
    val chargingParks: ChargingParks? = null,
)
