package com.obsatro.sdk.location

import com.obsatro.quantity.Distance

/**
 * An ellipse on the earth's surface: the points whose distances to both foci add up to at most
 * [majorAxis].
 *
 * @property focalPointA first focus.
 * @property focalPointB second focus.
 * @property majorAxis length of the major axis.
 */
data class GeoEllipse(
    val focalPointA: GeoPoint,
    val focalPointB: GeoPoint,
    val majorAxis: Distance,
)
