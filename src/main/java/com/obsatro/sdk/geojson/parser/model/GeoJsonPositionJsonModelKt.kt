/*
 * Maps a GeoJSON position array to a GeoPoint with an optional altitude and back, keeping
 * longitude-first order.
 */
package com.obsatro.sdk.geojson.parser.model

import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoPoint
import kotlinx.serialization.SerializationException

private const val GEOJSON_DOUBLE_ARRAY_SIZE_ONLY_POINT = 2
private const val GEOJSON_DOUBLE_ARRAY_SIZE_POINT_AND_ALTITUDE = 3

internal fun GeoJsonPositionJsonModel.toDomain(): GeoJsonPosition {
    // An empty coordinate array cannot be mapped to a position.
    val position = coordinates.takeIf { it.isNotEmpty() }
        ?: throw SerializationException("No coordinates found")
    // Entries past the third are ignored, and altitude is null when the array holds only two
    // numbers.
    return GeoJsonPosition(
        coordinates = GeoPoint(
            latitude = position.latitude(),
            longitude = position.longitude(),
        ),
        altitude = position.altitude(),
    )
}

/**
 * The array has length 2 without altitude and 3 with it; for example, altitude 12 at lat 48.1, lon
 * 11.5 gives [11.5, 48.1, 12.0].
 */
internal fun GeoJsonPosition.toJsonModel(): GeoJsonPositionJsonModel =
    GeoJsonPositionJsonModel(
        coordinates = DoubleArray(
            if (altitude == null) {
                GEOJSON_DOUBLE_ARRAY_SIZE_ONLY_POINT
            } else {
                GEOJSON_DOUBLE_ARRAY_SIZE_POINT_AND_ALTITUDE
            },
        ).apply {
            // Longitude is written first, matching the order in which longitude() and latitude()
            // read it back.
            this[0] = coordinates.longitude
            this[1] = coordinates.latitude
            altitude?.let {
                this[2] = it.toDouble()
            }
        },
    )
