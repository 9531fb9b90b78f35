package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON MultiLineString geometry. Several lines, each a list of positions.
 *
 * @property coordinates the positions.
 * @property boundingBox the bounding box, or `null`.
 */
public data class MultiLineString(
    val coordinates: List<List<GeoJsonPosition>>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
