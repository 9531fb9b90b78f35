package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON MultiPolygon geometry. Several polygons.
 *
 * @property coordinates the positions.
 * @property boundingBox the bounding box, or `null`.
 */
public data class MultiPolygon(
    val coordinates: List<List<List<GeoJsonPosition>>>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
