package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.safetylocations.online.infrastructure.response.spot.SafetyCameraSpotDataJsonModel
import kotlinx.serialization.Serializable

/**
 * A message carrying a safety camera at a single point.
 */
@Serializable
internal data class SafetyCameraSpotJsonModel(
    val data: SafetyCameraSpotDataJsonModel,
) : SafetyLocationJsonModel()
