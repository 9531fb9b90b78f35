package com.obsatro.sdk.geojson.position

import com.obsatro.sdk.location.GeoPoint

/**
 * A GeoJSON position: a point with an optional altitude.
 *
 * @property coordinates latitude and longitude.
 * @property altitude altitude in meters, or `null`.
 */
public data class GeoJsonPosition(
    val coordinates: GeoPoint,
    val altitude: Double? = null,
)
