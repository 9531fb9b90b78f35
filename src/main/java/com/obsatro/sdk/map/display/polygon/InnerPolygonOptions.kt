package com.obsatro.sdk.map.display.polygon

import com.obsatro.sdk.location.GeoPoint

/**
 * The area left uncovered inside a polygon overlay, which may itself hold a further area.
 */
public data class InnerPolygonOptions(
    public val coordinates: List<GeoPoint>,
    public val fillColor: Int,
    public val innerPolygonOptions: InnerPolygonOptions? = null,
)
