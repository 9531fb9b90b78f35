package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Json model of the EV charging station. */
@Serializable
internal data class PoiEvChargingStationJsonModel(
    /** Identifier of the charging station. */
    @SerialName("charging_station_id")
    val chargingStationId: String,

    /** List of charging points. */
    @SerialName("charging_points")
    val chargingPoints: List<PoiEvChargingPointJsonModel> = emptyList(),
)
