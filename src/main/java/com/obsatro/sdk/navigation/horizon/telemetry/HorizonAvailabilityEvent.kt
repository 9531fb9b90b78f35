package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event about a change of the horizon availability.
 */
internal data class HorizonAvailabilityEvent(
    val timestamp: Long,
    val previousCounter: Int,
    val durationMs: Int,
    val previousState: HorizonAvailabilityState,
    val currentState: HorizonAvailabilityState,
    val activePositionWgs84: GeoPoint?,
) : Event(Consent.Pseudonymized)
