/*
 * Carries a GeoJSON Point between JSON and the domain model; unlike the other geometries, its
 * coordinates member is a single position rather than an array of them.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.Point
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "Point" geometry as read from or written to JSON.
 */
@Serializable
@SerialName("Point")
internal data class PointJsonModel(
    val coordinates: GeoJsonPositionJsonModel,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel

/**
 * Converts the one position directly; the bbox stays null when absent.
 */
internal fun PointJsonModel.toDomain(): Point =
    Point(
        coordinates = coordinates.toDomain(),
        boundingBox = boundingBox?.toDomain(),
    )

internal fun Point.toJsonModel(): PointJsonModel =
    PointJsonModel(
        coordinates = coordinates.toJsonModel(),
        boundingBox = boundingBox?.toJsonModel(),
    )
