/*
 * Telemetry event recording why a replanned route was rejected, tagged with anonymized consent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import kotlin.time.Duration

/**
 * Only the timestamp and the two reasons are required; differences and data sources default to
 * null when not supplied.
 */
internal data class RouteRejectedEvent(
    val timestamp: Long,
    val routeReplanReason: RouteReplanReason,
    val routeRejectedReason: RouteRejectedReason,
    val timeDifference: Duration? = null,
    val lengthDifference: Distance? = null,
    val trafficDelayDifference: Duration? = null,
    val numberOfChargingStopsDifference: Int? = null,
    val activeRouteDataSource: DataSource? = null,
    val replannedRouteDataSource: DataSource? = null,
) : Event(
    consent = Consent.Anonymized,
)
