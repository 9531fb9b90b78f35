package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics

/**
 * Data of a charging stop warning.
 *
 * @property messageType What changed in the charging plan.
 * @property chargerType The kind of charger at the announced stop, if one is announced.
 * @property newChargePointName The name of the operator of the announced charge point, if known.
 * @property chargingStopName The name of the announced charging stop, if one is announced.
 */
data class ChargingStopData(
    val messageType: ChargingStopMessageType,
    val chargerType: ChargerType?,
    val newChargePointName: TextWithPhonetics?,
    val chargingStopName: TextWithPhonetics?,
)
