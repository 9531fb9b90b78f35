package com.obsatro.sdk.navigation.mapmatching.common.telemetry

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Ratio
import com.obsatro.sdk.location.GeoPoint

/**
 * A matched location, as reported to telemetry.
 */
internal data class MatchedLocationInfo(
    val position: GeoPoint,
    val probability: Ratio,
    val isPredicted: Boolean,
    val direction: Angle,
)
