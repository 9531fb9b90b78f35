package com.obsatro.sdk.map.display.marker

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri

/**
 * A label that is associated to a marker.
 */
public data class Label(
    /**
     * The text of the label.
     */
    public val text: String,
    /**
     * The text color of the label in the format #AARRGGBB.
     */
    public val textColor: Int = Color.BLACK,
    /**
     * The size of the text in scale-independent pixels (sp). Must be > 0.
     */
    public val textSize: Double = DEFAULT_TEXT_SIZE,
    /**
     * The font file URI to be used for displaying the label. Default: "asset:NotoSans-Regular.ttf".
     */
    public val fontUri: Uri = DEFAULT_FONT_URI,
    /**
     * The text anchoring.
     */
    public val textAnchoring: TextAnchoring = DEFAULT_TEXT_ANCHORING,
    /**
     * An optional offset in scale-independent pixels (sp) that can be applied to the text label.
     * The offset is applied after the anchoring position is calculated, so moving the text
     * to the top/left from an anchored position means using negative values for x/y.
     */
    public val offset: PointF = DEFAULT_OFFSET,
    /**
     * The color of the outline around the text in the format #AARRGGBB.
     */
    public val outlineColor: Int = Color.BLACK,
    /**
     * The width of the outline around the text in scale-independent pixels (sp). 0 does
     * not display an outline, otherwise must be > 0. By default the outline is not displayed.
     */
    public val outlineWidth: Double = DEFAULT_OUTLINE_WIDTH,
) {

    /**
     * This runs for every construction, copy() included. Zero, negative or NaN textSize throws
     * IllegalArgumentException, as do negative or NaN outlineWidth. An outlineWidth of 0 is
     * accepted and shows no outline.
     */
    init {
        require(textSize > 0) { "textSize must be > 0" }
        require(outlineWidth >= 0) { "outlineWidth must be >= 0" }
    }

    public companion object {
        /**
         * 0 is the "no outline" value that the init check allows.
         */
        public const val DEFAULT_OUTLINE_WIDTH: Double = 0.0
        public val DEFAULT_FONT_URI: Uri = Uri.parse("asset:NotoSans-Regular.ttf")
        public val DEFAULT_TEXT_ANCHORING: TextAnchoring = TextAnchoring.center
        public val DEFAULT_OFFSET: PointF = PointF(0.0f, 0.0f)
        /**
         * Expressed in sp, like textSize. It satisfies the textSize > 0 check.
         */
        public const val DEFAULT_TEXT_SIZE: Double = 13.0
    }
}
