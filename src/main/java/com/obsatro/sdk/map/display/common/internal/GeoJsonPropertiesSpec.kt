package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.geojson.feature.Properties

/**
 * Replaces the GeoJSON feature properties of a marker with [properties].
 */
internal class GeoJsonPropertiesSpec(val properties: Properties) : MarkerUpdate
