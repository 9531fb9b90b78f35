package com.obsatro.sdk.map.display.polygon

/**
 * Describes an overlay that covers the whole map in [outerColor] except for the inner polygon.
 */
public data class PolygonOverlayOptions(
    public val outerColor: Int,
    public val innerPolygonOptions: InnerPolygonOptions,
)
