package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation

import android.graphics.Color
import android.graphics.PointF
import com.obsatro.sdk.map.display.marker.TextAnchoring

/**
 * Marker's text style.
 *
 * @property textColor The color of the text.
 * @property textSize The size of the text.
 * @property fontUri Font family, defaults to asset:NotoSans-Regular.ttf.
 * @property textAnchoring Anchoring point of the text.
 * @property offset Offset shifting position.
 */
class TextStyle(
    val textColor: Int = Color.BLACK,
    val textSize: Double = 15.0,
    val fontUri: String = "asset:NotoSans-Regular.ttf",
    val textAnchoring: TextAnchoring = defaultTextAnchoring,
    val offset: PointF = defaultOffset,
) {
    /**
     * Compares all five constructor values, matching the fields used by hashCode so equal styles
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (textColor != other.textColor) return false
        if (textSize != other.textSize) return false
        if (fontUri != other.fontUri) return false
        if (textAnchoring != other.textAnchoring) return false
        if (offset != other.offset) return false
        return true
    }

    /**
     * Any field added to equals must be added here too, or equal styles may hash differently.
     */
    override fun hashCode(): Int {
        var result = textColor
        result = 31 * result + textSize.hashCode()
        result = 31 * result + fontUri.hashCode()
        result = 31 * result + textAnchoring.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String =
        "TextStyle(textColor=$textColor, textSize=$textSize, fontUri='$fontUri', " +
            "textAnchoring=$textAnchoring, offset=$offset)"

    companion object {
        private val defaultTextAnchoring = TextAnchoring.left
        /**
         * One PointF instance is shared by every TextStyle built with the default offset, so it
         * must not be changed in place.
         */
        private val defaultOffset = PointF(15.5f, 41.0f)
    }
}
