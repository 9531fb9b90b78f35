package com.obsatro.sdk.map.display.common.screen

/**
 * The size in pixels of the surface the map is drawn on.
 */
public data class SurfaceSize(
    public val width: Int,
    public val height: Int,
)
