package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.safetylocations.online.infrastructure.response.zone.TrafficEnforcementZoneDataJsonModel
import kotlinx.serialization.Serializable

/**
 * A message carrying a traffic enforcement zone.
 */
@Serializable
internal data class TrafficEnforcementZoneJsonModel(
    val data: TrafficEnforcementZoneDataJsonModel,
) : SafetyLocationJsonModel()
