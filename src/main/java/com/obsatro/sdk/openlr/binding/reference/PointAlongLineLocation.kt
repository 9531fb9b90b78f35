package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.quantity.Distance

/**
 * An OpenLR location that is a point on the line between two location reference points.
 *
 * @property start The first location reference point.
 * @property end The last location reference point.
 * @property orientation The orientation of the point relative to the line.
 * @property sideOfRoad The side of the road the point lies on.
 * @property offsetOfPoint The distance of the point from [start].
 */
data class PointAlongLineLocation(
    val start: MatchEntry,
    val end: MatchEntry,
    val orientation: Int,
    val sideOfRoad: Int,
    val offsetOfPoint: Distance
) : ProjectableReference
