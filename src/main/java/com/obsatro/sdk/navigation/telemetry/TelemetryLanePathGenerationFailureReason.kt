package com.obsatro.sdk.navigation.telemetry

/**
 * Why a lane path could not be generated, as reported to telemetry.
 */
public enum class TelemetryLanePathGenerationFailureReason {
    NO_LANE_GEOMETRY,
    EMPTY_SCENARIO,
    BROKEN_CONNECTIVITY,
    UNKNOWN_REASON,
}
