package com.obsatro.sdk.map.display.circle

import android.graphics.Color
import com.obsatro.sdk.location.GeoPoint

/**
 * Describes a circle to draw on the map.
 *
 * @property coordinate The centre of the circle.
 * @property radius The radius of the circle.
 * @property fillColor The colour inside the circle.
 * @property strokeColor The colour of the circle's outline.
 * @property strokeWidth The width of the outline in density-independent pixels.
 * @property isClickable Whether taps on the circle are reported.
 * @property tag A tag for removing circles as a group.
 */
public data class CircleOptions(
    public val coordinate: GeoPoint,
    public val radius: Radius,
    public val fillColor: Int = Color.BLUE,
    public val strokeColor: Int = Color.TRANSPARENT,
    public val strokeWidth: Double = 0.0,
    public val isClickable: Boolean = false,
    public val tag: String? = null,
)
