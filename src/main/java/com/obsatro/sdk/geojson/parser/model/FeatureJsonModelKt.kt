/*
 * Maps a GeoJSON feature between its JSON model and the domain Feature; geometry, properties and
 * bbox are each optional and stay null when absent.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.feature.Feature

internal fun FeatureJsonModel.toDomain(): Feature =
    Feature(
        geometry = geometry?.toDomain(),
        properties = properties?.toDomain(),
        boundingBox = boundingBox?.toDomain(),
    )

internal fun Feature.toJsonModel(): FeatureJsonModel =
    FeatureJsonModel(
        geometry = geometry?.toJsonModel(),
        properties = properties?.toJsonModel(),
        boundingBox = boundingBox?.toJsonModel(),
    )
