package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * The kind of location of a hazard, as reported in telemetry.
 */
internal enum class HazardLocationCategory {
    UNKNOWN,
    SPOT,
    LINEAR,
    AREA,
}
