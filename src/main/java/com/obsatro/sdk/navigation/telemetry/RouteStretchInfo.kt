package com.obsatro.sdk.navigation.telemetry

/**
 * A stretch of the route between two points, as reported to telemetry.
 *
 * @property fromPoint Where the stretch starts.
 * @property toPoint Where the stretch ends.
 */
public data class RouteStretchInfo(
    val fromPoint: RoutePointInfo,
    val toPoint: RoutePointInfo,
)
