/*
 * Holds route telemetry whose fields all default to empty or null.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.location.GeoPoint

public data class RouteInfo(
    public val remainingRouteStops: List<RouteStopInfo> = emptyList(),
    public val routePath: List<GeoPoint> = listOf(),
    public val guidanceInfo: GuidanceInfo? = null,
)
