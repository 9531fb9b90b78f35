/*
 * Marks a session end with a timestamp and two route stretch records, sent under anonymized
 * consent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class LlnSessionEndEvent(
    val timestamp: Long,
    val llnSession: RouteStretchInfo,
    val laneGuidanceScenario: RouteStretchInfo,
) : Event(
    consent = Consent.Anonymized,
)
