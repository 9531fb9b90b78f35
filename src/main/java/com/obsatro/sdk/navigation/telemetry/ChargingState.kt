package com.obsatro.sdk.navigation.telemetry

/**
 * The change of the charging state of the vehicle.
 */
internal enum class ChargingState {
    CHARGING_STARTED,
    CHARGING_ENDED,
}
