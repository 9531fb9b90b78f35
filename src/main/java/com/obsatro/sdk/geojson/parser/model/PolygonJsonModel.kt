/*
 * Carries a GeoJSON Polygon between JSON and the domain model, tagged "Polygon" and usable as a
 * top-level object or a geometry.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.Polygon
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "Polygon" geometry as read from or written to JSON.
 */
@Serializable
@SerialName("Polygon")
internal data class PolygonJsonModel(
    val coordinates: List<List<GeoJsonPositionJsonModel>>,

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeometryJsonModel, GeoJsonObjectJsonModel

/**
 * Rings keep their order, so the first list stays the exterior ring and later ones the holes; ring
 * closure is not checked here.
 */
internal fun PolygonJsonModel.toDomain(): Polygon =
    Polygon(
        coordinates = coordinates.map { it.map { it.toDomain() } },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun Polygon.toJsonModel(): PolygonJsonModel =
    PolygonJsonModel(
        coordinates = coordinates.map { it.map { it.toJsonModel() } },
        boundingBox = boundingBox?.toJsonModel(),
    )
