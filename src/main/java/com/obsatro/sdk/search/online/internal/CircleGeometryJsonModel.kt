package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a circle geometry.
 *
 * @property position The position of the circle's center.
 * @property radiusInMeters The radius of the circle in meters.
 */
@Serializable
@SerialName("CIRCLE")
internal data class CircleGeometryJsonModel(
    val position: String,
    val radiusInMeters: Int,
) : SearchMarker {
    /**
     * Hand-written, so a new property must be added here too; the label is fixed text.
     */
    override fun toString(): String =
        "CircleGeometryGeometryJsonModel(position=$position, radiusInMeters=$radiusInMeters)"
}
