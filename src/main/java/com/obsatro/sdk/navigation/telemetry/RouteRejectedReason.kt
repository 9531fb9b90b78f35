/*
 * Lists the reasons a replanned route can be rejected in telemetry.
 */
package com.obsatro.sdk.navigation.telemetry

internal enum class RouteRejectedReason {
    DIFFERENT_DATA_SOURCE,
    BACK_ON_ROUTE,
    DEVIATED,
    OUT_OF_DECISION_WINDOW,
    NOT_SIGNIFICANTLY_BETTER,
}
