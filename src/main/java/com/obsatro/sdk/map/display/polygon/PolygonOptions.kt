package com.obsatro.sdk.map.display.polygon

import android.graphics.Color
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.image.Image

/**
 * Describes a polygon to draw on the map.
 *
 * @property coordinates The corners of the polygon.
 * @property fillColor The colour inside the polygon.
 * @property outlineColor The colour of the polygon's edge.
 * @property outlineWidth The width of the edge in density-independent pixels.
 * @property image An image to fill the polygon with.
 * @property isImageOverlay Whether [image] is stretched over the polygon rather than repeated.
 * @property isClickable Whether taps on the polygon reach the polygon click listeners.
 * @property tag A tag for removing polygons as a group.
 */
public data class PolygonOptions(
    public val coordinates: List<GeoPoint>,
    public val fillColor: Int = Color.BLUE,
    public val outlineColor: Int = Color.BLACK,
    public val outlineWidth: Double = 0.0,
    public val image: Image? = null,
    public val isImageOverlay: Boolean = false,
    public val isClickable: Boolean = false,
    public val tag: String? = null,
)
