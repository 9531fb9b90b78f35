/*
 * Carries a GeoJSON MultiLineString between JSON and the domain model, tagged "MultiLineString"
 * and usable both as a top-level object and as a geometry.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.MultiLineString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "MultiLineString" geometry as read from or written to JSON.
 */
@Serializable
@SerialName("MultiLineString")
internal data class MultiLineStringJsonModel(
    val coordinates: List<List<GeoJsonPositionJsonModel>>,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel

/**
 * Converts position by position inside each line, keeping nesting and order, so two lines of three
 * points stay two lists of three.
 */
internal fun MultiLineStringJsonModel.toDomain(): MultiLineString =
    MultiLineString(
        coordinates = coordinates.map { it.map { it.toDomain() } },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun MultiLineString.toJsonModel(): MultiLineStringJsonModel =
    MultiLineStringJsonModel(
        coordinates = coordinates.map { it.map { it.toJsonModel() } },
        boundingBox = boundingBox?.toJsonModel(),
    )
