package com.obsatro.sdk.search.model.geometry

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * A rectangular search area.
 *
 * @property boundingBox The rectangle.
 */
public data class RectangleGeometry(
    val boundingBox: GeoBoundingBox,
) : Geometry()
