package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The charging parameters of an electric vehicle, as sent to the online routing service.
 *
 * @property batteryCurve The maximum charging power at each state of charge.
 * @property chargingConnectors The connectors the vehicle can charge with.
 * @property chargingTimeOffset Time added to every charging stop, in whole seconds.
 */
@Serializable
internal data class ChargingData(
    val batteryCurve: List<BatteryCurveEntryJsonModel>,
    val chargingConnectors: List<ChargingConnectorJsonModel>,
    @SerialName("chargingTimeOffsetInSec")
    val chargingTimeOffset: Int,
)
