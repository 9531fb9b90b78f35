package com.obsatro.sdk.map.display.geojson.domain

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.geojson.toGeoJsonObject

/**
 * The GeoJSON text of one feature.
 */
@JvmInline
public value class GeoJsonFeatureContent(public val value: String) {
    /**
     * Parses the text; throws when it is no valid GeoJSON.
     */
    public fun toGeoJsonObject(): GeoJsonObject = value.toGeoJsonObject()
}
