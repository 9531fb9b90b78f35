package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * Whether the horizon was available, as reported in telemetry.
 */
internal enum class HorizonAvailabilityState {
    UNKNOWN_AVAILABILITY_STATE,
    AVAILABLE,
    UNAVAILABLE,
}
