package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Telemetry event about a reset of the most probable path of the horizon.
 */
internal data class MppResetEvent(
    val timestamp: Long,
    val reason: ResetReason,
    val rawVehiclePosition: GeoPoint?,
    val matchedVehiclePosition: GeoPoint?,
    val rawHeadingDeg: Int?,
    val matchedHeadingDeg: Int?,
    val hasRoute: Boolean,
    val isOnRoute: Boolean?,
) : Event(Consent.Pseudonymized)
