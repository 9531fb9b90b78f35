package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * This event is triggered when the route consumption is updated.
 *
 * @property route Details of the route.
 * @property drivenDistance Distance driven.
 * @property timestamp Event time.
 * @property measuredEnergyRequiredForLeg Measured energy required for the leg.
 * @property predictedEnergyRequiredForLeg Predicted energy required for the leg.
 */
data class PredictedConsumptionUpdatedEvent(
    val route: RouteInfo,
    val drivenDistance: Distance,
    val timestamp: Long,
    val measuredEnergyRequiredForLeg: Energy?,
    val predictedEnergyRequiredForLeg: Energy?,
) : Event(Consent.Anonymized)
