package com.obsatro.sdk.search.model.geometry

import com.obsatro.sdk.location.GeoPoint

/**
 * A polygonal search area.
 *
 * @property vertices The vertices of the polygon, in order.
 */
public data class PolygonGeometry(
    val vertices: List<GeoPoint>,
) : Geometry()
