package com.obsatro.sdk.common.uri

/**
 * The position of a map tile, as found in a tile URL ".../zoomLevel/x/y.ext".
 *
 * @property zoomLevel The zoom level.
 * @property x The column.
 * @property y The row.
 */
public data class TileOptions(
    public val zoomLevel: Int,
    public val x: Int,
    public val y: Int,
)
