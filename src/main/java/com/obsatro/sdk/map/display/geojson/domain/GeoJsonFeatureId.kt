package com.obsatro.sdk.map.display.geojson.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a feature within a GeoJSON source.
 */
@JvmInline
public value class GeoJsonFeatureId(public val value: UniqueId)
