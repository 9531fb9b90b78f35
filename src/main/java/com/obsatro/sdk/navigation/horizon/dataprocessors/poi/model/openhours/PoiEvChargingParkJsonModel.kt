package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Refueling charging points are represented as a charging park and this represents it.
 */
@Serializable
@Suppress("UnusedPrivateProperty")
internal data class PoiEvChargingParkJsonModel(
    @SerialName("charging_point_operator") val chargingPointOperator: PoiEvChargingPointOperatorJsonModel? = null,
    @SerialName("service_providers") val serviceProviders: List<String> = emptyList(),
    @SerialName("charging_stations") val chargingStations: List<PoiEvChargingStationJsonModel> = emptyList(),
)
