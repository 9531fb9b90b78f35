/*
 * Turns GeoJSON marker options into a domain Marker bound to a GeoJSON source. The caller's
 * feature properties are parsed as a JSON object, copied and tagged with a click-listener layer
 * key. They are then carried on the Marker with the source id, coordinate and tag, while the
 * image, anchor, label and balloon fields get fixed empty or zero values.
 */
package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.image.ImageDescriptor
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.image.ImageSize
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.domain.Marker
import com.obsatro.sdk.map.display.marker.domain.MarkerId
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

internal object GeoJsonMarkerConverter {
    @JvmStatic
    fun toMarker(options: GeoJsonMarkerOptions): Marker {
        // Throws if the properties text is not valid JSON or is not a JSON object.
        val propertiesJsonObject = Json.decodeFromString<JsonObject>(options.properties.json)
        val properties = buildJsonObject {
            propertiesJsonObject.forEach { (key, value) ->
                put(key, value)
            }
            // Written after the copied entries, so it replaces any caller value under the same
            // key: input {"geojson-click-listener-layer":"x","a":1} ends with that key set to
            // "geojson-marker" and "a" kept.
            put("geojson-click-listener-layer", JsonPrimitive("geojson-marker"))
        }

        val updatedOptions = GeoJsonMarkerOptions(
            sourceId = options.sourceId,
            coordinate = options.coordinate,
            properties = Properties(json = properties.toString()),
            isVisible = options.isVisible,
            tag = options.tag,
        )

        // Each call constructs a new MarkerId, so converting the same options twice gives two
        // Marker objects, each with its own MarkerId instance.
        return Marker(
            id = MarkerId(),
            coordinate = updatedOptions.coordinate,
            pinImageDescriptor = ImageDescriptor(Uri.EMPTY, ImageSize(0, 0)),
            pinImage = ImageFactory.fromUri(Uri.EMPTY),
            shieldOverlayDescriptor = ImageDescriptor(Uri.EMPTY, ImageSize(0, 0)),
            shieldImage = null,
            pinIconImage = null,
            tag = updatedOptions.tag,
            label = null,
            balloonText = "",
            pinIconAnchor = PointF(0f, 0f),
            shieldImageAnchor = PointF(0f, 0f),
            placementAnchor = PointF(0f, 0f),
            geoJsonSourceId = GeoJsonSourceId(updatedOptions.sourceId),
            geoJsonFeatureProperties = updatedOptions.properties,
        )
    }
}
