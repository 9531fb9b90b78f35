/*
 * Pairs a SegmentMatchStatus with the start and end GeoPoints it covers, as immutable data with
 * generated equality and copy.
 */
package com.obsatro.sdk.navigation.horizon.telemetry

import com.obsatro.sdk.location.GeoPoint

internal data class SegmentMatched(
    val matchStatus: SegmentMatchStatus,
    val startLocation: GeoPoint,
    val endLocation: GeoPoint
)
