/*
 * Carries the start location and route offset of an Lln session, plus a nullable end location and
 * end offset.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

internal data class LlnTelemetryInfo(
    val llnSessionStartLocation: GeoPoint,
    val llnSessionStartRouteOffset: Distance,
    val llnSessionEndLocation: GeoPoint?,
    val llnSessionEndRouteOffset: Distance?,
)
