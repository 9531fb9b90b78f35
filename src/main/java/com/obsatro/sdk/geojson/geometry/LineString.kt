package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON LineString geometry. A line through two or more positions.
 *
 * @property coordinates the positions.
 * @property boundingBox the bounding box, or `null`.
 */
public data class LineString(
    val coordinates: List<GeoJsonPosition>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
