package com.obsatro.sdk.map.display.polyline

import android.graphics.Color
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.WidthByZoom
import com.obsatro.sdk.map.display.image.Image

/**
 * Describes a line to draw on the map.
 *
 * @property coordinates The points the line runs through, at least two.
 * @property lineColor The colour of the line.
 * @property lineWidths The width of the line in density-independent pixels by zoom level.
 * @property lineOutlineColor The colour of the outline drawn around the line.
 * @property lineOutlineWidths The width of the outline by zoom level.
 * @property lineStartCapType The shape drawn at the first point.
 * @property lineEndCapType The shape drawn at the last point.
 * @property isClickable Whether taps on the line reach the polyline click listeners.
 * @property isVisible Whether the line is shown when added.
 * @property patternImage An image repeated along the line instead of the plain colour.
 * @property tag A tag for removing lines as a group.
 */
public data class PolylineOptions(
    public val coordinates: List<GeoPoint>,
    public val lineColor: Int = Color.BLUE,
    public val lineWidths: List<WidthByZoom> = listOf(WidthByZoom(DEFAULT_LINE_WIDTH)),
    public val lineOutlineColor: Int = Color.BLACK,
    public val lineOutlineWidths: List<WidthByZoom> = listOf(WidthByZoom(DEFAULT_OUTLINE_WIDTH)),
    public val lineStartCapType: CapType = CapType.none,
    public val lineEndCapType: CapType = CapType.none,
    public val isClickable: Boolean = true,
    public val isVisible: Boolean = true,
    public val patternImage: Image? = null,
    public val tag: String? = null,
) {
    private companion object {
        const val DEFAULT_LINE_WIDTH = 5.0
        const val DEFAULT_OUTLINE_WIDTH = 0.0
    }
}
