/*
 * Both queries get raw JSON strings back from the engine. One shared conversion parses them, tags
 * each feature with its layer name and filters by the requested layer ids.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.geojson.toGeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.renderedfeature.RenderedFeatureQueryOptions
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeature
import com.obsatro.sdk.map.display.renderedfeature.domain.RenderedFeatureClient
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Asks the engine map which features it drew at a point or within an area. The engine answers with
 * GeoJSON features whose "layer" property names the style layer that drew them.
 */
internal class GestureHandler(private val map: Map) : RenderedFeatureClient {
    /**
     * The point query passes TOUCH_RADIUS_PX, 16.0, as the engine's radius argument around the
     * converted coordinate.
     */
    override suspend fun renderedFeatures(point: GeoPoint, options: RenderedFeatureQueryOptions): List<RenderedFeature> =
        map.queryRenderedFeatures(Coordinate(point.latitude, point.longitude), TOUCH_RADIUS_PX).toRenderedFeatures(options)

    override suspend fun renderedFeatures(box: GeoBoundingBox, options: RenderedFeatureQueryOptions): List<RenderedFeature> =
        map.queryRenderedFeatures(
            Coordinate(box.topLeft.latitude, box.bottomRight.longitude),
            Coordinate(box.bottomRight.latitude, box.topLeft.longitude),
        ).toRenderedFeatures(options)

    /**
     * Strings that fail to parse, or that are not a Feature, are dropped without error. Missing or
     * unparsable properties, or properties without a layer key, give an empty layer name, because
     * optString returns an empty string for a missing key. When layerIds is null, every parsed
     * feature is kept.
     */
    private fun List<String>.toRenderedFeatures(options: RenderedFeatureQueryOptions): List<RenderedFeature> =
        mapNotNull { json -> runCatching { json.toGeoJsonObject() as? Feature }.getOrNull() }
            .map { feature ->
                val layerName = feature.properties?.json
                    ?.let { runCatching { org.json.JSONObject(it).optString(LAYER_PROPERTY) }.getOrNull() }
                    .orEmpty()
                RenderedFeature(feature, layerName)
            }
            .filter { options.layerIds == null || it.layerName in options.layerIds }

    private companion object {
        const val TOUCH_RADIUS_PX = 16.0
        const val LAYER_PROPERTY = "layer"
    }
}
