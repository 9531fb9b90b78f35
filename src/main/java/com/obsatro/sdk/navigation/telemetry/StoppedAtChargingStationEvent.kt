package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Posted once per stop when the vehicle has stayed parked at a known charging park for long
 * enough to count as a stop at the charging station.
 *
 * @property timestamp The time, in milliseconds, since which the vehicle has been parked.
 * @property chargingParkUUID The UUID of the charging park the vehicle is parked at.
 */
internal data class StoppedAtChargingStationEvent(
    val timestamp: Long,
    val chargingParkUUID: String,
) : Event(consent = Consent.Anonymized)
