/*
 * Holds the settings for one new marker: its position, a required pin image, optional icon and
 * shield images, three anchors that default to the constants in Marker's companion, a tag, a
 * label, balloon text and visibility. MarkerController.addMarker and addMarkers take these options
 * as input. Equality and hashing cover the ten primary-constructor values but not visibility.
 */
package com.obsatro.sdk.map.display.marker

import android.graphics.PointF
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.image.Image

public class MarkerOptions(
    public val coordinate: GeoPoint,
    public val pinImage: Image,
    public val pinIconImage: Image? = null,
    public val shieldImage: Image? = null,
    public val pinIconAnchor: PointF = Marker.Companion.DEFAULT_PIN_ICON_ANCHOR,
    public val placementAnchor: PointF = Marker.Companion.DEFAULT_PLACEMENT_ANCHOR,
    public val shieldImageAnchor: PointF = Marker.Companion.DEFAULT_SHIELD_IMAGE_ANCHOR,
    public val tag: String? = null,
    public val label: Label? = null,
    public val balloonText: String = "",
) {
    /**
     * The only way to set this is the secondary constructor; the primary constructor always leaves
     * it true.
     */
    public var isVisible: Boolean = true
        private set

    /**
     * Passes the first ten values to the primary constructor unchanged, then overwrites the
     * default visibility with the given flag.
     */
    public constructor(
        coordinate: GeoPoint,
        pinImage: Image,
        pinIconImage: Image? = null,
        shieldImage: Image? = null,
        pinIconAnchor: PointF = Marker.Companion.DEFAULT_PIN_ICON_ANCHOR,
        placementAnchor: PointF = Marker.Companion.DEFAULT_PLACEMENT_ANCHOR,
        shieldImageAnchor: PointF = Marker.Companion.DEFAULT_SHIELD_IMAGE_ANCHOR,
        tag: String? = null,
        label: Label? = null,
        balloonText: String = "",
        isVisible: Boolean = true,
    ) : this(
        coordinate,
        pinImage,
        pinIconImage,
        shieldImage,
        pinIconAnchor,
        placementAnchor,
        shieldImageAnchor,
        tag,
        label,
        balloonText,
    ) {
        this.isVisible = isVisible
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null or an object of another class before any field is compared.
        if (javaClass != other?.javaClass) return false
        // isVisible is not compared, so two options that differ only in visibility are equal.
        return other is MarkerOptions &&
                this.coordinate == other.coordinate &&
                this.pinImage == other.pinImage &&
                this.pinIconImage == other.pinIconImage &&
                this.shieldImage == other.shieldImage &&
                this.pinIconAnchor == other.pinIconAnchor &&
                this.placementAnchor == other.placementAnchor &&
                this.shieldImageAnchor == other.shieldImageAnchor &&
                this.tag == other.tag &&
                this.label == other.label &&
                this.balloonText == other.balloonText
    }

    public override fun hashCode(): Int {
        // Folds the same ten fields that equals compares with a multiplier of 31, using 0 for null
        // optional values, so equal options always hash equally.
        var temp = coordinate.hashCode()
        temp = 31 * temp + pinImage.hashCode()
        temp = 31 * temp + (pinIconImage?.hashCode() ?: 0)
        temp = 31 * temp + (shieldImage?.hashCode() ?: 0)
        temp = 31 * temp + pinIconAnchor.hashCode()
        temp = 31 * temp + (placementAnchor.hashCode())
        temp = 31 * temp + shieldImageAnchor.hashCode()
        temp = 31 * temp + (tag?.hashCode() ?: 0)
        temp = 31 * temp + (label?.hashCode() ?: 0)
        temp = 31 * temp + balloonText.hashCode()
        return temp
    }

    /**
     * balloonText is shown in quotes, so the empty default prints as ''.
     */
    public override fun toString(): String =
        "MarkerOptions(coordinate=$coordinate, pinImage=$pinImage, pinIconImage=$pinIconImage, shieldImage=$shieldImage, pinIconAnchor=$pinIconAnchor, placementAnchor=$placementAnchor, shieldImageAnchor=$shieldImageAnchor, tag=$tag, label=$label, balloonText='$balloonText')"
}
