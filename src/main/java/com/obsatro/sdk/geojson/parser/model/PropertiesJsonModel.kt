package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.feature.Properties

/**
 * The "properties" member of a GeoJSON feature, kept as the text of its JSON object.
 */
@JvmInline
internal value class PropertiesJsonModel(
    val json: String,
)

internal fun PropertiesJsonModel.toDomain(): Properties = Properties(json)

internal fun Properties.toJsonModel(): PropertiesJsonModel = PropertiesJsonModel(json)
