package com.obsatro.sdk.navigation.telemetry

/**
 * Junction view mode reported in telemetry.
 */
enum class JunctionViewMode {
    ENABLED,
    DISABLED,
}
