package com.obsatro.sdk.map.display.location

/**
 * The halo drawn around the location marker.
 *
 * @property color The colour of the halo.
 * @property haloRadius The radius of the halo in density-independent pixels.
 * @property strokeWidth The width of the halo's edge in density-independent pixels.
 */
public data class HaloOptions(
    public val color: Int,
    public val haloRadius: Double,
    public val strokeWidth: Double,
)
