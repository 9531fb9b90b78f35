package com.obsatro.sdk.navigation.telemetry

/**
 * The arrival state of a waypoint, as reported to telemetry.
 */
public enum class WaypointArrivalState {
    ARRIVED,
    DEPARTED,
}
