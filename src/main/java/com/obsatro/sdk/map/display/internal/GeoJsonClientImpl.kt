/*
 * Passes GeoJSON source ids and contents to the engine map as their raw values, with no checks or
 * caching here; isPersistent is forwarded unchanged.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.geojson.domain.GeoJsonClient
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Hands GeoJSON sources to the engine map.
 */
internal class GeoJsonClientImpl(private val map: Map) : GeoJsonClient {
    override fun setGeoJsonSource(id: GeoJsonSourceId, content: GeoJsonSourceContent, isPersistent: Boolean) {
        map.setGeoJsonSource(id.value, content.value, isPersistent)
    }

    override fun clearGeoJsonSource(id: GeoJsonSourceId) {
        map.clearGeoJsonSource(id.value)
    }
}
