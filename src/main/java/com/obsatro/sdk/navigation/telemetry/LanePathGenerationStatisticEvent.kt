/*
 * Holds one lane path generation summary with a timestamp, scenario count, failed scenarios and
 * failure percentage, sent under anonymized consent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class LanePathGenerationStatisticEvent(
    val timestamp: Long,
    val numberOfLaneScenarios: Int,
    val failedLaneScenarioList: List<TelemetryLanePathGenerationFailureScenario>,
    val failurePercentage: Int,
) : Event(
    consent = Consent.Anonymized,
)
