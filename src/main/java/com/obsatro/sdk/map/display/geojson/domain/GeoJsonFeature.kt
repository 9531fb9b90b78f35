package com.obsatro.sdk.map.display.geojson.domain

/**
 * A feature of a GeoJSON source with its identifier.
 */
public data class GeoJsonFeature(
    public val id: GeoJsonFeatureId,
    public val content: GeoJsonFeatureContent,
)
