package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A connector of an EV charging point.
 */
@Serializable
internal data class ConnectorModel(
    val id: String? = null,
    @SerialName("type")
    val connectorType: ConnectorTypeJsonModel? = null,
    @SerialName("ratedPowerKW")
    val power: Double? = null,
    @SerialName("currentA")
    val current: Double? = null,
    val currentType: CurrentTypeJsonModel? = null,
    @SerialName("voltageV")
    val voltage: Double? = null,
)
