/*
 * Carries a GeoJSON LineString between JSON and the domain model; the class is tagged "LineString"
 * and implements both GeometryJsonModel and GeoJsonObjectJsonModel, so it decodes as a top-level
 * object or as a feature geometry.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.LineString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "LineString" geometry as read from or written to JSON.
 */
@Serializable
@SerialName("LineString")
internal data class LineStringJsonModel(
    val coordinates: List<GeoJsonPositionJsonModel>,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel

/**
 * Positions map one to one and in order; a null bbox stays null.
 */
internal fun LineStringJsonModel.toDomain(): LineString =
    LineString(
        coordinates = coordinates.map { it.toDomain() },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun LineString.toJsonModel(): LineStringJsonModel =
    LineStringJsonModel(
        coordinates = coordinates.map { it.toJsonModel() },
        boundingBox = boundingBox?.toJsonModel(),
    )
