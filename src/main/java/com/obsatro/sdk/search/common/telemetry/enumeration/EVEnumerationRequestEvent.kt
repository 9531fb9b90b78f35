/*
 * Records the outcome and response time of an enumeration request of a given type under anonymized
 * consent; eventTimestamp defaults to the clock at construction.
 */
package com.obsatro.sdk.search.common.telemetry.enumeration

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

public data class EVEnumerationRequestEvent(
    val type: EVEnumerationRequestType,
    val isSuccessful: Boolean,
    val responseTime: Long,
    val eventTimestamp: Long = SystemClockTimeProvider().currentTimeMillis(),
) : Event(Consent.Anonymized)
