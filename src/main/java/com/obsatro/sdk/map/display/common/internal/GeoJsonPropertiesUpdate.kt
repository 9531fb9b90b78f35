package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.geojson.feature.Properties

/**
 * Replaces the GeoJSON feature properties of a polyline with [properties].
 */
internal class GeoJsonPropertiesUpdate(val properties: Properties) : StyleOption
