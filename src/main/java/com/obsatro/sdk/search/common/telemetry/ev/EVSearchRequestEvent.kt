/*
 * Records an EV search outcome, response time, plug-and-charge filter flag and optional location
 * under anonymized consent; eventTimestamp defaults to the clock at construction.
 */
package com.obsatro.sdk.search.common.telemetry.ev

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

public data class EVSearchRequestEvent(
    val plugAndChargeFilterEnabled: Boolean,
    val location: GeoPoint?,
    val isSuccessful: Boolean,
    val responseTime: Long,
    val eventTimestamp: Long = SystemClockTimeProvider().currentTimeMillis(),
) : Event(Consent.Anonymized)
