package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON Point geometry. A single position.
 *
 * @property coordinates the positions.
 * @property boundingBox the bounding box, or `null`.
 */
public data class Point(
    val coordinates: GeoJsonPosition,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
