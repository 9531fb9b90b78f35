package com.obsatro.sdk.search.additionaldata.online.internal

import com.obsatro.sdk.geojson.parser.model.FeatureCollectionJsonModel
import kotlinx.serialization.Serializable

/**
 * One geometry of an additional data response: its GeoJSON data, or the error that kept it from
 * being fetched.
 */
@Serializable
internal data class GeometryJsonModel(
    val id: String,
    val name: String? = null,
    val reference: GeometryReferenceJsonModel? = null,
    val geometryData: FeatureCollectionJsonModel? = null,
    val error: String? = null,
)
