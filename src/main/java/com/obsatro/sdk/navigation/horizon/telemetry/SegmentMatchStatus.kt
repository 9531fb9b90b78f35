package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * How well one segment of a decoded location matched the map, as reported in telemetry.
 */
internal enum class SegmentMatchStatus {
    UNKNOWN,
    SUCCESS,
    FAILURE,
    FAILURE_START_EMPTY,
    FAILURE_END_EMPTY,
    FAILURE_START_END_EMPTY,
}
