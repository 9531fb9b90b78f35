package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.safetylocations.model.SafetyLocationId

/**
 * A decoded safety location message that removes the location with [id].
 */
internal data class SafetyLocationRemoval(
    val id: SafetyLocationId,
)
