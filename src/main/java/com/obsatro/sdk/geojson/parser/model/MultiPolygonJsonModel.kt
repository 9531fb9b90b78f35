/*
 * Carries a GeoJSON MultiPolygon between JSON and the domain model, tagged "MultiPolygon" and
 * accepted as a top-level object or a geometry.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.MultiPolygon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "MultiPolygon" geometry as read from or written to JSON.
 */
@Serializable
@SerialName("MultiPolygon")
internal data class MultiPolygonJsonModel(
    val coordinates: List<List<List<GeoJsonPositionJsonModel>>>,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel

/**
 * Three levels of mapping follow polygons, then rings, then positions, so the ring order within
 * each polygon is kept.
 */
internal fun MultiPolygonJsonModel.toDomain(): MultiPolygon =
    MultiPolygon(
        coordinates = coordinates.map { it.map { it.map { it.toDomain() } } },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun MultiPolygon.toJsonModel(): MultiPolygonJsonModel =
    MultiPolygonJsonModel(
        coordinates = coordinates.map { it.map { it.map { it.toJsonModel() } } },
        boundingBox = boundingBox?.toJsonModel(),
    )
