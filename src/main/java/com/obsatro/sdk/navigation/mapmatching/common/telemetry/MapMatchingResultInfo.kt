package com.obsatro.sdk.navigation.mapmatching.common.telemetry

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.LocationProviderType

/**
 * A map matching result, as reported to telemetry.
 */
internal data class MapMatchingResultInfo(
    val matchedLocation: MatchedLocationInfo,
    val rawLocation: GeoPoint,
    val rawLocationAccuracy: Distance?,
    val rawLocationBearing: Angle?,
    val rawLocationSpeed: Speed?,
    val rawLocationTimestamp: Long,
    val rawLocationProviderType: LocationProviderType,
    val alternativeMatchedLocations: List<MatchedLocationInfo>,
    val followedRoutesCount: Int,
)
