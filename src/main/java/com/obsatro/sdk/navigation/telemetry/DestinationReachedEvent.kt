package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Is sent when a guidance ends when destination was reached.
 *
 * @property timestamp represents epoch time, an absolute time point represented as
 * the number of milliseconds since January 1, 1970, 00:00:00 UTC, to which this event occurred.
 * @property routeId is an unique identifier of route for which telemetry metrics are collected.
 * @property projectedStateOfChargeLowerThanRequired Parameter is used in electric cars in case of
 * arriving to next charging station or final destination. Indicates whether the estimated remaining state of charge (SOC) will be lower than the minimum required SOC.
 */
data class DestinationReachedEvent(
    val timestamp: Long,
    val routeId: RouteId,
    val projectedStateOfChargeLowerThanRequired: Boolean,
) : Event(consent = Consent.Anonymized)
