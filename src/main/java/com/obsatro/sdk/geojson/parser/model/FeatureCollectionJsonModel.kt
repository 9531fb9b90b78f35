/*
 * Reads and writes a GeoJSON FeatureCollection: the JSON model, tagged "FeatureCollection" as a
 * subtype of GeoJsonObjectJsonModel, is mapped to the domain FeatureCollection and back,
 * converting each feature and the optional bbox in turn.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.feature.FeatureCollection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GeoJSON "FeatureCollection" as read from or written to JSON.
 */
@Serializable
@SerialName("FeatureCollection")
internal data class FeatureCollectionJsonModel(
    val features: List<FeatureJsonModel> = emptyList(),

    @SerialName("bbox")
    override val boundingBox: BoundingBoxJsonModel? = null,
) : GeoJsonObjectJsonModel

/**
 * A missing "features" member decodes as an empty list, so this yields an empty collection.
 */
internal fun FeatureCollectionJsonModel.toDomain(): FeatureCollection =
    FeatureCollection(
        features = features.map { it.toDomain() },
        boundingBox = boundingBox?.toDomain(),
    )

internal fun FeatureCollection.toJsonModel(): FeatureCollectionJsonModel =
    FeatureCollectionJsonModel(
        features = features.map { it.toJsonModel() },
        boundingBox = boundingBox?.toJsonModel(),
    )
