package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Energy
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * This event is triggered when the route is cancelled.
 *
 * @property route Route details.
 * @property timestamp Event time.
 * @property routeId ID of the route.
 * @property measuredEnergyRequiredForLeg Measured energy required for the leg.
 * @property predictedEnergyRequiredForLeg Predicted energy required for the leg.
 */
data class PredictedConsumptionOnRouteCancellationEvent(
    val route: RouteInfo,
    val timestamp: Long,
    val routeId: RouteId,
    val measuredEnergyRequiredForLeg: Energy?,
    val predictedEnergyRequiredForLeg: Energy?,
) : Event(Consent.Anonymized)
