/*
 * Pairs a geographic point with its distance offset along a route.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

public data class RoutePointInfo(
    val location: GeoPoint,
    val routeOffset: Distance,
)
