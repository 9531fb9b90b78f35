/*
 * Latitude and longitude pair for JSON output, with both values written as plain decimal strings
 * through CoordinateSerializer.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers

import kotlinx.serialization.Serializable

@Serializable
internal data class GeoPointJsonModel(
    @Serializable(with = CoordinateSerializer::class)
    val latitude: Double,
    @Serializable(with = CoordinateSerializer::class)
    val longitude: Double,
)
