package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON MultiPoint geometry. Several positions.
 *
 * @property coordinates the positions.
 * @property boundingBox the bounding box, or `null`.
 */
public data class MultiPoint(
    val coordinates: List<GeoJsonPosition>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
