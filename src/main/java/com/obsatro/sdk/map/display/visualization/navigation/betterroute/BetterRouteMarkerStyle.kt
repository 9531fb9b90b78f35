package com.obsatro.sdk.map.display.visualization.navigation.betterroute

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import androidx.annotation.DrawableRes
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.marker.TextAnchoring
import com.obsatro.sdk.map.visualization.navigation.R

/**
 * Style used for Better route markers.
 *
 * @property pinImage The image used for the Better route marker background.
 * @property textColor The text color of the Better route marker label.
 * @property textSize The text size of the Better route marker label.
 * @property fontUri The location of font file.
 * @property textAnchoring Position of the marker label relative to the Better route marker.
 * @property textOffset Offset of the marker label in relation to the Better route marker.
 * @property degradedPinImage The degraded pin image used for the Better route marker.
 */
public class BetterRouteMarkerStyle(
    val pinImage: Image = ImageFactory.fromResource(DEFAULT_PIN_IMAGE),
    val textColor: Int = DEFAULT_TEXT_COLOR,
    val textSize: Double = DEFAULT_TEXT_SIZE,
    val fontUri: Uri = DEFAULT_FONT_URI,
    val textAnchoring: TextAnchoring = DEFAULT_TEXT_ANCHORING,
    val textOffset: PointF = DEFAULT_TEXT_OFFSET,
) {

    /**
     * Kept out of the primary constructor, so the six-argument form always gets the degraded
     * default image. Only the secondary constructor can replace it, and the private setter fixes
     * it after construction.
     */
    var degradedPinImage: Image = ImageFactory.fromResource(DEGRADED_PIN_IMAGE)
        private set

    constructor(
        pinImage: Image = ImageFactory.fromResource(DEFAULT_PIN_IMAGE),
        textColor: Int = DEFAULT_TEXT_COLOR,
        textSize: Double = DEFAULT_TEXT_SIZE,
        fontUri: Uri = DEFAULT_FONT_URI,
        textAnchoring: TextAnchoring = DEFAULT_TEXT_ANCHORING,
        textOffset: PointF = DEFAULT_TEXT_OFFSET,
        degradedPinImage: Image = ImageFactory.fromResource(DEGRADED_PIN_IMAGE),
    ) : this(pinImage, textColor, textSize, fontUri, textAnchoring, textOffset) {
        // This runs after the primary constructor has already assigned the default image, so the
        // default is created first and then overwritten here.
        this.degradedPinImage = degradedPinImage
    }

    /**
     * Equality is written out by hand so that degradedPinImage, which lives outside the primary
     * constructor, counts when comparing styles.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetterRouteMarkerStyle) return false
        return pinImage == other.pinImage &&
            textColor == other.textColor &&
            textSize == other.textSize &&
            fontUri == other.fontUri &&
            textAnchoring == other.textAnchoring &&
            textOffset == other.textOffset &&
            degradedPinImage == other.degradedPinImage
    }

    /**
     * This hashes exactly the fields that equals compares, so styles that are equal always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = pinImage.hashCode()
        result = 31 * result + textColor
        result = 31 * result + textSize.hashCode()
        result = 31 * result + fontUri.hashCode()
        result = 31 * result + textAnchoring.hashCode()
        result = 31 * result + textOffset.hashCode()
        result = 31 * result + degradedPinImage.hashCode()
        return result
    }

    /**
     * degradedPinImage is listed here too, because the property is not among the primary
     * constructor's parameters.
     */
    override fun toString(): String =
        "BetterRouteMarkerStyle(pinImage=$pinImage, textColor=$textColor, textSize=$textSize, fontUri=$fontUri, " +
            "textAnchoring=$textAnchoring, textOffset=$textOffset, degradedPinImage=$degradedPinImage)"

    public companion object {
        @DrawableRes
        val DEFAULT_PIN_IMAGE: Int = R.drawable.marker_better_route

        @DrawableRes
        val DEGRADED_PIN_IMAGE: Int = R.drawable.navigation_better_route_marker_degraded

        val DEFAULT_TEXT_ANCHORING: TextAnchoring = TextAnchoring.left
        val DEFAULT_TEXT_OFFSET: PointF = PointF(-16F, 27F)
        val DEFAULT_TEXT_COLOR: Int = Color.parseColor("#202C37")
        const val DEFAULT_TEXT_SIZE: Double = 20.0
        val DEFAULT_FONT_URI: Uri = Uri.parse("asset:NotoSans-CondensedMedium.ttf")
    }
}
