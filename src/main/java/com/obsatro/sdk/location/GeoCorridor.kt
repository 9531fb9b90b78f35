package com.obsatro.sdk.location

import com.obsatro.quantity.Distance

/**
 * A corridor along a polyline.
 *
 * @property positions points of the center line.
 * @property width width of the corridor.
 */
data class GeoCorridor(
    val positions: List<GeoPoint>,
    val width: Distance,
)
