package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * One entry of the battery curve sent to the online routing service. Both fields are required in
 * the serialized form.
 *
 * @property stateOfChargeInkWh The state of charge in whole kilowatt-hours.
 * @property maxPowerInkWh The maximum charging power at that state of charge, in whole kilowatts.
 */
@Serializable
internal data class BatteryCurveEntryJsonModel(
    val stateOfChargeInkWh: Long,
    val maxPowerInkWh: Long,
)
