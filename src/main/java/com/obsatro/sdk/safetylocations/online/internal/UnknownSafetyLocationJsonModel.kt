package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.safetylocations.online.infrastructure.response.spot.SafetyLocationDeletedDataJsonModel
import kotlinx.serialization.Serializable

/**
 * A message that carries only the id of a safety location, which means it was removed.
 */
@Serializable
internal data class UnknownSafetyLocationJsonModel(
    val data: SafetyLocationDeletedDataJsonModel,
) : SafetyLocationJsonModel()
