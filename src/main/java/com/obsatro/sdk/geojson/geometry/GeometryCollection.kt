package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeoJSON GeometryCollection: a list of geometries.
 *
 * @property geometries the geometries.
 * @property boundingBox the bounding box, or `null`.
 */
public data class GeometryCollection(
    val geometries: List<Geometry>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry
