package com.obsatro.sdk.geojson

import com.obsatro.sdk.geojson.feature.Properties
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Turns this map into GeoJSON feature [Properties]. Booleans and numbers stay JSON primitives of
 * their type, `null` becomes JSON null and every other value its string.
 */
public fun Map<String, Any?>.toGeoJsonProperties(): Properties =
    Properties(
        JsonObject(
            mapValues { (_, value) ->
                when (value) {
                    null -> JsonNull
                    is Boolean -> JsonPrimitive(value)
                    is Number -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            },
        ).toString(),
    )

/**
 * Formats this ARGB color int as a GeoJSON style color, "#RRGGBB"; the alpha channel is dropped.
 */
public fun Int.toGeoJsonRgbColor(): String = String.format("#%06X", this and RGB_MASK)

private const val RGB_MASK = 0xFFFFFF
