package com.obsatro.sdk.geojson.feature

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.geojson.annotation.ExperimentalGeoJsonApi
import com.obsatro.sdk.geojson.geometry.Geometry
import com.obsatro.sdk.geojson.toGeoJsonProperties
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Represents a GeoJSON Feature object.
 *
 * @property geometry Geometry of the feature
 * @property properties Feature properties (attributes)
 * @property boundingBox A GeoJSON bounding box
 */
public data class Feature(
    val geometry: Geometry?,
    val properties: Properties?,
    override val boundingBox: GeoBoundingBox? = null,
) : GeoJsonObject {
    private companion object {
        val TAG = Feature::class
        const val JSON_STRING_DELIMITER = "\""
    }

    /**
     * Extracts only primitive-type properties (Boolean, Int, Double, String) from `json` field in [Properties],
     * returning them as a [MutableMap] for modification. Keys are converted to [String] and values are either
     * primitive types or their string representations. Ignores null values; nested JSON objects are rejected.
     * To handle nested structure, parse the raw `json` property string in [Properties] manually.
     *
     * @return Mutable map containing only primitive-type values (Boolean, Int, Double, String)
     */
    @Suppress("NestedBlockDepth")
    @ExperimentalGeoJsonApi
    private fun extractPrimitiveProperties(properties: Properties?): MutableMap<String, Any?> {
        val resultMap = mutableMapOf<String, Any?>()

        // Null, blank or "{}" properties yield an empty map without parsing. Invalid JSON, or a
        // top level that is not an object, throws. Arrays are kept as their JSON text, e.g. [1,2]
        // becomes "[1,2]".
        properties?.json?.takeUnless { it.isBlank() || it == "{}" }?.let { jsonString ->
            Json.Default.parseToJsonElement(jsonString).jsonObject.forEach { (key, value) ->
                handleJsonElement(key, value)?.let { (processedKey, processedValue) ->
                    resultMap[processedKey] = processedValue
                }
            }
        }
        return resultMap
    }

    // Converts certain primitive types.
    @OptIn(ExperimentalGeoJsonApi::class)
    private fun convertJsonPrimitive(key: String, value: JsonPrimitive): Any? = when {
        // isString is checked first, so a quoted "true" or "5" stays a String. removeSurrounding
        // strips only quotes that belong to the value itself.
        value.isString -> value.content.removeSurrounding(JSON_STRING_DELIMITER)
        // Order matters: 3 becomes Int 3 and 3.5 becomes Double 3.5. 3000000000 is outside Int
        // range, so it becomes Double 3.0E9.
        value.booleanOrNull != null -> value.boolean
        value.intOrNull != null -> value.int
        value.doubleOrNull != null -> value.double
        else -> {
            Logger.d(TAG) { "Unhandled primitive type for key: $key. Fallback to string." }
            // The literal keeps its JSON text.
            value.toString()
        }
    }

    // Handles specific JsonElement variants.
    @OptIn(ExperimentalGeoJsonApi::class)
    private fun handleJsonElement(key: String, value: JsonElement): Pair<String, Any>? = when (value) {
        is JsonNull -> {
            // The key is left out of the result rather than mapped to null.
            Logger.d(TAG) { "Ignored null value for property: $key" }
            null
        }
        is JsonObject -> throw IllegalArgumentException(
            "Nested JSON objects are not supported in GeoJSON `Properties` when using `Feature.copyWithProperties`. Parse manually.",
        )
        is JsonPrimitive -> convertJsonPrimitive(key, value)?.let { key to it }
        else -> key to value.toString()
    }

    /**
     * Returns a copy of this [Feature] with its [Properties] transformed using the provided [block].
     * Only primitive values are preserved during transformation and complex types are not supported.
     *
     * Note: The original [properties] remain unchanged and a new [Properties] instance is created.
     *
     * @param block A function to modify properties map
     *
     * @return New instance with updated properties and copied geometry/bounding box.
     *
     * @throws IllegalArgumentException if properties contain nested JSON objects.
     */
    @ExperimentalGeoJsonApi
    public fun copyWithProperties(block: (MutableMap<String, Any?>) -> Unit): Feature = run {
        val originalProperties = properties
        // Extraction runs before block, so a nested object throws before the caller's code runs.
        // Null properties give block an empty map.
        val props = extractPrimitiveProperties(originalProperties)
        block(props)
        // Only properties is replaced; the data-class copy carries geometry and boundingBox over
        // unchanged.
        copy(properties = props.toGeoJsonProperties())
    }
}
