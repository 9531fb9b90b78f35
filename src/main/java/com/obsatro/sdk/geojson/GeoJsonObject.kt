package com.obsatro.sdk.geojson

import com.obsatro.sdk.geojson.parser.model.GeoJsonObjectJsonModel
import com.obsatro.sdk.geojson.parser.model.toDomain
import com.obsatro.sdk.geojson.parser.model.toJsonModel
import com.obsatro.sdk.location.GeoBoundingBox
import kotlinx.serialization.json.Json

/**
 * A GeoJSON object (RFC 7946): a geometry, a feature or a feature collection.
 *
 * @property boundingBox the bounding box ("bbox") of the object, or `null`.
 */
public interface GeoJsonObject {
    public val boundingBox: GeoBoundingBox?
}

private val geoJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

/**
 * Parses this GeoJSON text into a [GeoJsonObject].
 *
 * @throws kotlinx.serialization.SerializationException if the text is no valid GeoJSON.
 */
public fun String.toGeoJsonObject(): GeoJsonObject =
    geoJson.decodeFromString(GeoJsonObjectJsonModel.serializer(), this).toDomain()

/**
 * Writes this object as GeoJSON text.
 */
public fun GeoJsonObject.toJsonString(): String =
    geoJson.encodeToString(GeoJsonObjectJsonModel.serializer(), toJsonModel())
