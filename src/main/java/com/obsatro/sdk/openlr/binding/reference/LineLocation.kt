package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.quantity.Distance

/**
 * An OpenLR location that is a path along the road network.
 *
 * @property line The location reference points of the path, in order.
 * @property offsetFromStart The distance the location starts after the first point.
 * @property offsetFromEnd The distance the location ends before the last point.
 */
data class LineLocation(
    val line: List<MatchEntry>,
    val offsetFromStart: Distance,
    val offsetFromEnd: Distance
) : ProjectableReference
