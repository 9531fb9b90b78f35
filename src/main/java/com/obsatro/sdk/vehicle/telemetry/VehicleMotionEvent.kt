package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event with the speed of the vehicle over a period of time.
 *
 * @property timestamp time the event was created, in milliseconds since the epoch.
 * @property deltaEncodedTimeSeries the speed samples, delta encoded.
 */
public data class VehicleMotionEvent(
    val timestamp: Long,
    val deltaEncodedTimeSeries: List<DeltaEncodedTimeSeries>,
) : Event(Consent.Anonymized)
