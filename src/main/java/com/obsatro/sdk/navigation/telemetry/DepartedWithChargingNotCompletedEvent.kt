/*
 * Records leaving before charging completed, with the current and target charge and the road type
 * if known.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class DepartedWithChargingNotCompletedEvent(
    val timestamp: Long,
    val chargingParkUUID: String,
    val charge: Double,
    val targetCharge: Double,
    val roadType: RoadType?,
) : Event(consent = Consent.Anonymized)
