package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.image.Image

/**
 * Data class that represents an update of a polygon.
 *
 * @property coordinates The list of coordinates that define the polygon.
 * @property outlineColor The color of the polygon's outline.
 * @property outlineWidth The width of the polygon's outline.
 * @property fillColor The fill color of the polygon.
 * @property image The image to use for the polygon.
 * @property isImageOverlay Is the image an overlay image.
 * @property isClickable Is the polygon clickable.
 * @property tag A tag to be associated with the polygon.
 */
internal data class PolygonUpdate(
    val coordinates: List<GeoPoint>? = null,
    val outlineColor: Int? = null,
    val outlineWidth: Double? = null,
    val fillColor: Int? = null,
    val image: Image? = null,
    val isImageOverlay: Boolean? = null,
    val isClickable: Boolean = true,
    val tag: String? = null,
)
