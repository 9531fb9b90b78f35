package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationId

/**
 * A decoded safety location message that adds or updates the location with [id].
 */
internal data class DecodedSafetyLocation(
    val id: SafetyLocationId,
    val location: EncodedSafetyLocation,
)
