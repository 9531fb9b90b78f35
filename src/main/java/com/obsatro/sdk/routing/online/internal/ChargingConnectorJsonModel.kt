/*
 * Holds one charging connector decoded from JSON: current type, plug types, efficiency, base load,
 * and power, voltage and current limits.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * Every property except voltageRange has no default, so it must be present; a missing voltageRange
 * decodes as null.
 */
@Serializable
internal data class ChargingConnectorJsonModel(
    val currentType: ChargingCurrentType,
    val plugTypes: List<ChargingPlugTypeJsonModel>,
    val efficiency: Float,
    val baseLoadInkW: Float,
    val maxPowerInkW: Float,
    val maxVoltageInV: Float,
    val maxCurrentInA: Float,
    val voltageRange: VoltageRangeJsonModel? = null
) {
    companion object
}
