package com.obsatro.sdk.geojson.annotation

/**
 * GeoJSON API. Use of this API comes with no guarantee of stability or long-term support.
 */
annotation class ExperimentalGeoJsonApi
