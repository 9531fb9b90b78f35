/*
 * Pairs a waypoint arrival method with a Distance threshold for that waypoint.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance

public data class WaypointArrivalDetail(
    public val arrivalMethod: WaypointArrivalMethod,
    public val waypointThreshold: Distance,
)
