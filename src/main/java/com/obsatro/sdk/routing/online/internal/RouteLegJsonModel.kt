/*
 * Serializable model for route legs: supporting points or an encoded polyline, vignette and area
 * avoidance, waypoints, charging settings, per-leg options and weather. Each property is bound to
 * its SerialName, so several Kotlin names differ from the JSON keys; for example, legs is written
 * as supportingPoints and routeLegOptions as legs. toString encodes the model and each leg option,
 * and drops every key listed in PolylineFieldNames.fieldNames.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.common.response.model.calculation.AvoidAreas
import com.obsatro.sdk.routing.online.common.response.model.calculation.WeatherInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * Every property defaults to null, so any subset of keys decodes, and an empty object yields an
 * instance with every field null.
 */
@Serializable
internal data class RouteLegJsonModel (
    @SerialName("supportingPoints")
    val legs: kotlin.collections.List<GeoPointJsonModel>? = null,
    @SerialName("encodedPolyline")
    val encodedPolyline: kotlin.String? = null,
    @SerialName("encodedPolylinePrecision")
    val encodedPolylinePrecision: kotlin.Int? = null,
    /**
     * Countries whose vignette roads are avoided.
     */
    @SerialName("avoidVignette")
    val avoids: kotlin.collections.List<kotlin.String>? = null,
    /**
     * Countries whose vignette roads may be used.
     */
    @SerialName("allowVignette")
    val includeVignettes: kotlin.collections.List<kotlin.String>? = null,
    @SerialName("avoidAreas")
    val avoidAreas: AvoidAreas? = null,
    /**
     * A list of points which must be included within the calculated route.
     */
    @SerialName("pointWaypoints")
    val legPoints: kotlin.collections.List<PointWaypoint>? = null,
    @SerialName("chargingParameters")
    val chargingData: ChargingData? = null,
    @SerialName("chargingPreferences")
    val chargingPreferences: ChargingPreferencesJsonModel? = null,
    @SerialName("legs")
    val routeLegOptions: kotlin.collections.List<RouteLegOptionsJsonModel>? = null,
    /**
     * List of charging waypoints to be included in the electric routing corridor.
     */
    @SerialName("chargingWaypoints")
    val chargingWaypoints: kotlin.collections.List<ChargingWaypoint>? = null,
    @SerialName("chargingDestination")
    val chargingDestination: ChargingDestination? = null,
    @SerialName("weatherInfo")
    val weatherInfo: WeatherInfo? = null
) {
    // JSON form of this model without the excluded field names, with each leg encoded the same way under "legs".
    override fun toString(): String {
        // Encoding goes through the plain Json defaults rather than ApiJsonHolder.json, so
        // properties still equal to their null defaults are not written.
        return buildJsonObject {
            val fieldNames = PolylineFieldNames.fieldNames

            // This first pass can copy a top-level legs entry; the array built below replaces it.
            Json.encodeToJsonElement(this@RouteLegJsonModel).jsonObject.filter {
                !fieldNames.contains(it.key)
            }.forEach {
                put(it.key, it.value)
            }

            // Putting legs again overwrites the copied entry. When routeLegOptions is null, the
            // output still ends with an empty legs array.
            putJsonArray("legs") {
                routeLegOptions?.forEach { leg ->
                    add(buildJsonObject {
                        // Each leg goes through the same name filter, so no excluded key survives
                        // at either level.
                        Json.encodeToJsonElement(leg).jsonObject.filter {
                            !fieldNames.contains(it.key)
                        }.forEach {
                            put(it.key, it.value)
                        }
                    })
                }
            }
        }.toString()
    }
}
