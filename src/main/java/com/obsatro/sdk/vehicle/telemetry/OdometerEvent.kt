package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Represents a single odometer event.
 *
 * @property timestamp The timestamp of the event.
 * @property totalDrivenDistance The total driven distance.
 */
public data class OdometerEvent(
    val timestamp: Long,
    val totalDrivenDistance: Distance,
) : Event(Consent.Anonymized)
