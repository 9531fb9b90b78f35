package com.obsatro.sdk.search.model.geometry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * A circular search area.
 *
 * @property position The center of the circle.
 * @property radius The radius of the circle.
 */
public data class CircleGeometry(
    val position: GeoPoint,
    val radius: Distance,
) : Geometry()
