package com.obsatro.sdk.map.display.polygon

import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.location.GeoPoint

/**
 * Describes a polygon added as a feature of the GeoJSON source [sourceId] and drawn by the style
 * layers using that source.
 */
public class GeoJsonPolygonOptions(
    public val sourceId: String,
    public val coordinates: List<GeoPoint>,
    public var properties: Properties = Properties(),
)
