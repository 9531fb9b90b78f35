package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.GeoPointJsonModel
import kotlinx.serialization.Serializable

/**
 * Only the point is required; the bearing in degrees, the coordinate sequence and the location
 * reference decode as null when absent.
 */
@Serializable
internal data class HazardLocationJsonModel(
    val point: GeoPointJsonModel,
    val bearing: Double? = null,
    val geoSequence: GeoCoordinateSequenceJsonModel? = null,
    val reference: HazardRefJsonModel? = null,
)
