/*
 * Carries a GeoJSON MultiPoint between JSON and the domain model; the "MultiPoint" tag selects
 * this class when decoding either a top-level object or a geometry.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.MultiPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "MultiPoint" geometry as read from or written to JSON.
 */
@Serializable
@SerialName("MultiPoint")
internal data class MultiPointJsonModel(
    val coordinates: List<GeoJsonPositionJsonModel>,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel

/**
 * Each position converts on its own, keeping order; an empty coordinates array gives an empty
 * MultiPoint.
 */
internal fun MultiPointJsonModel.toDomain(): MultiPoint =
    MultiPoint(
        coordinates = coordinates.map { it.toDomain() },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun MultiPoint.toJsonModel(): MultiPointJsonModel =
    MultiPointJsonModel(
        coordinates = coordinates.map { it.toJsonModel() },
        boundingBox = boundingBox?.toJsonModel(),
    )
