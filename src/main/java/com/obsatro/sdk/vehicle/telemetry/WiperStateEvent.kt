package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.WindshieldWipersState
import kotlin.time.Duration

/**
 * Wiper State event representation containing data from Wiper State
 */
public data class WiperStateEvent @ExperimentalVehicleDataApi constructor(
    val timestamp: Long,
    val windshieldWipersState: WindshieldWipersState,
    val windshieldWipersPeriod: Duration?,
) : Event(Consent.Anonymized)
