package com.obsatro.sdk.geojson.feature

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * A GeoJSON feature collection.
 *
 * @property features the features.
 * @property boundingBox the bounding box, or `null`.
 */
public data class FeatureCollection(
    val features: List<Feature>,
    override val boundingBox: GeoBoundingBox? = null,
) : GeoJsonObject
