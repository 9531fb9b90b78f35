/*
 * Records a change in charging state at a position, with the charge level, under pseudonymized
 * consent. The charging park, stop source type and predicted charging stop time are nullable and
 * may be absent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import com.obsatro.sdk.vehicle.ChargeLevel
import java.util.UUID
import kotlin.time.Duration

internal data class ChargingStateChangedEvent(
    val timestamp: Long,
    val chargeLevel: ChargeLevel,
    val chargingParkUUID: UUID?,
    val position: GeoPoint,
    val sourceType: RouteStop.SourceType?,
    val predictedChargingStopTime: Duration?,
    val chargingState: ChargingState,
) : Event(consent = Consent.Pseudonymized)
