package com.obsatro.sdk.map.display.geojson.domain

/**
 * Names a GeoJSON source of the map style.
 */
@JvmInline
public value class GeoJsonSourceId(public val value: String)
