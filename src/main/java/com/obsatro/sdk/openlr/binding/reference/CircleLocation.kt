package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * An OpenLR location that is a circle.
 *
 * @property center The center of the circle.
 * @property radius The radius of the circle.
 */
data class CircleLocation(
    val center: GeoPoint,
    val radius: Distance
) : OpenlrReference
