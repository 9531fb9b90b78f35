/*
 * Converts geometry collections between the public model and the JSON model, mapping each member
 * geometry and the optional bounding box in both directions.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.geometry.GeometryCollection

/**
 * Geometries keep their order, and a null bounding box stays null.
 */
internal fun GeometryCollectionJsonModel.toDomain(): GeometryCollection =
    GeometryCollection(
        geometries = geometries.map { it.toDomain() },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun GeometryCollection.toJsonModel(): GeometryCollectionJsonModel =
    GeometryCollectionJsonModel(
        geometries = geometries.map { it.toJsonModel() },
        boundingBox = boundingBox?.toJsonModel(),
    )
