package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON Polygon geometry. A polygon: its exterior ring followed by its holes, each a closed list of positions.
 *
 * @property coordinates the positions.
 * @property boundingBox the bounding box, or `null`.
 */
public data class Polygon(
    val coordinates: List<List<GeoJsonPosition>>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
