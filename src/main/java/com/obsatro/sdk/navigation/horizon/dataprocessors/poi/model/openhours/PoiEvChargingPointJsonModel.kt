/*
 * Holds one EV charging point decoded from JSON; a missing charging_connectors key yields an empty
 * list, while charging_point_id is required.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model.openhours

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PoiEvChargingPointJsonModel(
    @SerialName("charging_point_id")
    val chargingPointId: String,
    @SerialName("charging_connectors")
    val chargingConnectors: List<PoiEvConnectorJsonModel> = emptyList(),
)
