package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.quantity.Distance

/**
 * An OpenLR location that is a point of interest reached from a point on a line.
 *
 * @property start The first location reference point.
 * @property end The last location reference point.
 * @property orientation The orientation of the access point relative to the line.
 * @property sideOfRoad The side of the road the access point lies on.
 * @property offsetOfPoint The distance of the access point from [start].
 * @property poiDeltaLatitude The latitude of the point of interest relative to the access point.
 * @property poiDeltaLongitude The longitude of the point of interest relative to the access point.
 */
data class PoiWithAccessPointLocation(
    val start: MatchEntry,
    val end: MatchEntry,
    val orientation: Int,
    val sideOfRoad: Int,
    val offsetOfPoint: Distance,
    val poiDeltaLatitude: Double,
    val poiDeltaLongitude: Double
) : ProjectableReference
