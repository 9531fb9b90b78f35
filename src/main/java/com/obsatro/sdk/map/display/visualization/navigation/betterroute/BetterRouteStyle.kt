/*
 * Holds the look of a better-route line: zoom-based line and outline widths, line color, a nested
 * marker style, marker visibility and a degraded line color. The primary constructor leaves the
 * degraded color at its default. The secondary constructor runs the primary one and then
 * overwrites that field, so the degraded color can only be chosen at construction. Equality,
 * hashing and text output cover all six properties.
 */
package com.obsatro.sdk.map.display.visualization.navigation.betterroute

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obsatro.sdk.map.display.common.WidthByZoom

/**
 * Style used for Better route visualization.
 *
 * @property lineWidth Width of Better route line.
 * @property outlineWidth Width of Better route line's outline.
 * @property lineColor Color of the Better route line.
 * @property markerStyle Style for Better route's marker.
 * @property isMarkerVisible Visibility of the Better route's marker.
 * @property degradedLineColor Color of the degraded Better route line.
 */
public class BetterRouteStyle(
    val lineWidth: List<WidthByZoom> = DEFAULT_LINE_WIDTH,
    val outlineWidth: List<WidthByZoom> = DEFAULT_OUTLINE_WIDTH,
    @ColorInt val lineColor: Int = DEFAULT_LINE_COLOR,
    val markerStyle: BetterRouteMarkerStyle = BetterRouteMarkerStyle(),
    val isMarkerVisible: Boolean = DEFAULT_MARKER_VISIBILITY,
) {

    /**
     * The private setter means only the secondary constructor can change this after
     * initialization.
     */
    var degradedLineColor: Int = DEFAULT_DEGRADED_LINE_COLOR
        private set

    constructor(
        lineWidth: List<WidthByZoom> = DEFAULT_LINE_WIDTH,
        outlineWidth: List<WidthByZoom> = DEFAULT_OUTLINE_WIDTH,
        @ColorInt lineColor: Int = DEFAULT_LINE_COLOR,
        markerStyle: BetterRouteMarkerStyle = BetterRouteMarkerStyle(),
        isMarkerVisible: Boolean = DEFAULT_MARKER_VISIBILITY,
        @ColorInt degradedLineColor: Int = DEFAULT_DEGRADED_LINE_COLOR,
    ) : this(lineWidth, outlineWidth, lineColor, markerStyle, isMarkerVisible) {
        // This runs after the primary constructor has finished, so it replaces the default set by
        // the field initializer.
        this.degradedLineColor = degradedLineColor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetterRouteStyle) return false
        // The width lists compare element by element, and markerStyle compares through
        // BetterRouteMarkerStyle.equals, which also checks its degraded pin image.
        return lineWidth == other.lineWidth &&
            outlineWidth == other.outlineWidth &&
            lineColor == other.lineColor &&
            markerStyle == other.markerStyle &&
            isMarkerVisible == other.isMarkerVisible &&
            degradedLineColor == other.degradedLineColor
    }

    /**
     * Fields are folded in the same order as equals checks them, so styles that are equal always
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = lineWidth.hashCode()
        result = 31 * result + outlineWidth.hashCode()
        result = 31 * result + lineColor
        result = 31 * result + markerStyle.hashCode()
        result = 31 * result + isMarkerVisible.hashCode()
        // Color ints are added directly, while the Boolean goes through hashCode.
        result = 31 * result + degradedLineColor
        return result
    }

    override fun toString(): String =
        "BetterRouteStyle(lineWidth=$lineWidth, outlineWidth=$outlineWidth, lineColor=$lineColor, " +
            "markerStyle=$markerStyle, isMarkerVisible=$isMarkerVisible, degradedLineColor=$degradedLineColor)"

    public companion object {
        val DEFAULT_LINE_WIDTH = listOf(
            WidthByZoom(6.0, 6.0),
            WidthByZoom(10.0, 13.0),
            WidthByZoom(12.0, 15.0),
            WidthByZoom(13.0, 18.0),
            WidthByZoom(14.0, 19.0),
        )
        val DEFAULT_OUTLINE_WIDTH = listOf(
            WidthByZoom(2.0),
        )
        /**
         * Color.rgb returns a fully opaque ARGB int, with alpha 0xFF.
         */
        val DEFAULT_LINE_COLOR = Color.rgb(8, 178, 107)
        val DEFAULT_DEGRADED_LINE_COLOR: Int = Color.parseColor("#D8DADD")
        const val DEFAULT_MARKER_VISIBILITY: Boolean = true
    }
}
