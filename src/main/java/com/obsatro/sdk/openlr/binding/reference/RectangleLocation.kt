package com.obsatro.sdk.openlr.binding.reference

import com.obsatro.sdk.location.GeoPoint

/**
 * An OpenLR location that is a rectangle.
 *
 * @property bottomLeft The bottom left corner.
 * @property topRight The top right corner.
 */
data class RectangleLocation(
    val bottomLeft: GeoPoint,
    val topRight: GeoPoint
) : OpenlrReference
