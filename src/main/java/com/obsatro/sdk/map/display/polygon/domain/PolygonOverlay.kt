package com.obsatro.sdk.map.display.polygon.domain

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId

/**
 * A polygon overlay as the map keeps it: [outerColor] everywhere except [polygon].
 */
internal data class PolygonOverlay(
    val id: PolygonOverlayId,
    val outerColor: Int,
    val polygon: InnerPolygon,
    val properties: Properties? = null,
    val geoJsonSourceId: GeoJsonSourceId? = null,
    val holes: List<List<GeoPoint>> = emptyList(),
)
