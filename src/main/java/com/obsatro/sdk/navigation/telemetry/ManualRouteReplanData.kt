/*
 * Plain value holder, not an event: avoided charging UUIDs before and after replanning, plus
 * replanned waypoints.
 */
package com.obsatro.sdk.navigation.telemetry

public data class ManualRouteReplanData(
    val oldRouteAvoidChargingParkUUIDs: List<String>,
    val replannedRouteAvoidChargingStationUUIDs: List<String>,
    val replannedWaypoints: List<RouteStopInfo>,
)
