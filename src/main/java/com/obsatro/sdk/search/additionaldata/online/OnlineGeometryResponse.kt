package com.obsatro.sdk.search.additionaldata.online

import com.obsatro.sdk.geojson.feature.FeatureCollection

/**
 * One geometry of an additional data response.
 *
 * @property id The id of the geometry.
 * @property name The name of the geometry, if any.
 * @property reference The id of the geometry this one refers to, if any.
 * @property geometry The geometry as a GeoJSON feature collection, if it could be fetched.
 * @property error Why the geometry could not be fetched, if it could not.
 */
public data class OnlineGeometryResponse(
    val id: String,
    val name: String? = null,
    val reference: String? = null,
    val geometry: FeatureCollection? = null,
    val error: String? = null,
)
