package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * The outcome of decoding a location, as reported in telemetry.
 */
internal enum class DecodingStatus {
    FULL_COVERAGE,
    PARTIAL_COVERAGE,
    FULL_COVERAGE_ON_RETRY,
    INSUFFICIENT_COVERAGE,
    FAILURE,
}
