package com.obsatro.sdk.navigation.telemetry

/**
 * How the arrival at a waypoint was detected.
 */
public enum class WaypointArrivalMethod {
    Automatic,
    Manual,
}
