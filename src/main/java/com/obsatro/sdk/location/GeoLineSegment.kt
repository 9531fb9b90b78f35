package com.obsatro.sdk.location

import com.obsatro.quantity.Distance

/**
 * A straight segment between two geographic points.
 *
 * @property begin start of the segment.
 * @property end end of the segment.
 */
data class GeoLineSegment(
    val begin: GeoPoint,
    val end: GeoPoint,
) {
    /**
     * Great-circle length of the segment.
     */
    val distance: Distance
        get() = begin.distanceTo(end)
}
