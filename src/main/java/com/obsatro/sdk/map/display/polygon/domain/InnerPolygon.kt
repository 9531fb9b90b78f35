package com.obsatro.sdk.map.display.polygon.domain

import com.obsatro.sdk.location.GeoPoint

/**
 * The area a polygon overlay leaves uncovered, filled with [fillColor], which may itself hold a
 * further area.
 */
internal data class InnerPolygon(
    val coordinates: List<GeoPoint> = emptyList(),
    val fillColor: Int,
    val innerPolygon: InnerPolygon? = null,
)
