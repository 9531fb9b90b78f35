/*
 * Lists the four failure causes a BackToRouteFailedEvent can report.
 */
package com.obsatro.sdk.navigation.telemetry

enum class BackToRouteFailedReason {
    DESERIALIZATION_FAILURE,
    MAP_MATCHING_FAILURE,
    NO_ROUTE_FOUND_FAILURE,
    UNSPECIFIED_FAILURE,
}
