package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Posted when the charge at a charging park crosses the charge suggested for that stop.
 *
 * @property timestamp The time, in milliseconds, at which the suggested charge was reached.
 * @property chargingParkUUID The UUID of the charging park.
 * @property suggestedChargeInWattHours The charge suggested for the stop, in watt-hours.
 * @property currentChargeInWattHours The charge reached, in watt-hours.
 */
internal data class SuggestedChargeReachedEvent(
    val timestamp: Long,
    val chargingParkUUID: String,
    val suggestedChargeInWattHours: Double,
    val currentChargeInWattHours: Double,
) : Event(consent = Consent.Anonymized)
