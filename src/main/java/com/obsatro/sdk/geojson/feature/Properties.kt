package com.obsatro.sdk.geojson.feature

/**
 * The properties of a GeoJSON feature.
 *
 * @property json the properties as the text of a JSON object.
 */
public data class Properties(
    val json: String = "{}",
)
