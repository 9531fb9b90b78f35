package com.obsatro.sdk.map.display.polygon

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint

/**
 * Describes a polygon overlay added as a feature of the GeoJSON source [sourceId]; [holes] are the
 * areas it leaves uncovered.
 */
public data class GeoJsonPolygonOverlayOptions(
    public val sourceId: String,
    public val holes: List<List<GeoPoint>>,
    public val properties: Properties = Properties(),
)
