/*
 * Builds a GeoJSON Polygon feature and returns it as a JSON string. The caller's properties are
 * parsed, the rings become nested coordinate arrays, and the polygon id is written both as the
 * feature id and as a string property.
 */
package com.obsatro.sdk.map.display.polygon.domain

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Writes polygons as GeoJSON features.
 */
internal object GeoJsonPolygonFeatureContentFactory {
    /**
     * A Polygon feature with the rings [rings] (the outer ring first, then the holes), the
     * properties [properties] and the polygon's identifier as "polygonId".
     */
    fun create(rings: List<List<GeoPoint>>, properties: Properties, id: PolygonId): GeoJsonFeatureContent {
        // properties.json must hold a JSON object, or jsonObject throws IllegalArgumentException.
        val propertiesObject = Json.parseToJsonElement(properties.json).jsonObject
        val feature = buildJsonObject {
            put("type", "Feature")
            put("id", id.value.value)
            put(
                "geometry",
                buildJsonObject {
                    put("type", "Polygon")
                    put(
                        "coordinates",
                        buildJsonArray {
                            // Rings are written in the order and form given; nothing here closes
                            // them.
                            rings.forEach { ring ->
                                add(
                                    buildJsonArray {
                                        ring.forEach { point ->
                                            add(buildJsonArray {
                                                // GeoJSON puts longitude before latitude, so
                                                // latitude 52.5, longitude 13.4 becomes [13.4,
                                                // 52.5].
                                                add(JsonPrimitive(point.longitude))
                                                add(JsonPrimitive(point.latitude))
                                            })
                                        }
                                    },
                                )
                            }
                        },
                    )
                },
            )
            // The map plus puts "polygonId" last, so it replaces any caller property of that name.
            put("properties", JsonObject(propertiesObject + ("polygonId" to JsonPrimitive(id.value.value.toString()))))
        }
        return GeoJsonFeatureContent(feature.toString())
    }
}
