package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A charging point (EVSE) of an EV charging station.
 */
@Serializable
internal data class EvChargingPointJsonModel(
    val id: String? = null,
    val name: String? = null,
    val status: EvStatusJsonModel? = null,
    val capabilities: List<EvCapabilityJsonModel> = emptyList(),
    val connectors: List<ConnectorModel> = emptyList(),
)
