package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.sdk.location.GeoPoint

/**
 * A location reference point of an OpenLR location with its attributes.
 *
 * @property point The coordinate of the point, if known.
 * @property frc The functional road class of the line leaving the point.
 * @property fow The form of way of the line leaving the point.
 * @property bearing The bearing of the line leaving the point.
 * @property distanceToNext The distance to the next point, in the encoded integer steps.
 * @property lowestFrc The lowest functional road class on the way to the next point.
 */
data class MatchEntry(
    val point: GeoPoint?,
    val frc: Int,
    val fow: Int,
    val bearing: Int,
    val distanceToNext: Int,
    val lowestFrc: Int
)
