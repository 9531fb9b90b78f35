package com.obsatro.sdk.map.display.geojson.domain

/**
 * The GeoJSON text of a whole source: a feature collection.
 */
@JvmInline
public value class GeoJsonSourceContent(public val value: String)
