/*
 * Decodes a POI position from JSON as latitude and longitude doubles.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.poi.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiCoordinateJsonModel(
    val latitude: Double,
    val longitude: Double
)
