package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.online.internal.EvChargingPointJsonModel
import kotlinx.serialization.Serializable

/**
 * Represents an assortment of electric vehicle charging stations.
 *
 * @property id Charging station identifier.
 * @property chargingPoints List of charging points.
 */
@Serializable
internal data class EvChargingStationJsonModel(
    val id: String? = null,
    val chargingPoints: List<EvChargingPointJsonModel>? = null,
)
