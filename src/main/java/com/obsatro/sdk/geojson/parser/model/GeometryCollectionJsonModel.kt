package com.obsatro.sdk.geojson.parser.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "GeometryCollection" object holding a list of [geometries] and an optional bounding box.
 */
@Serializable
@SerialName("GeometryCollection")
public data class GeometryCollectionJsonModel(
    val geometries: List<GeometryJsonModel>,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel
