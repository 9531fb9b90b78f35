package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.location.GeoPoint

/**
 * A lane scenario for which no lane path could be generated, as reported to telemetry.
 *
 * @property startPoint Where the scenario starts.
 * @property endPoint Where the scenario ends.
 * @property reason Why no lane path was generated.
 */
public data class TelemetryLanePathGenerationFailureScenario(
    val startPoint: GeoPoint,
    val endPoint: GeoPoint,
    val reason: TelemetryLanePathGenerationFailureReason,
)
