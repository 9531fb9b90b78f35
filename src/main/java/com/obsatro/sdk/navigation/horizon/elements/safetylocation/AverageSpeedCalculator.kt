package com.obsatro.sdk.navigation.horizon.elements.safetylocation

import com.obsatro.quantity.Speed
import com.obsatro.sdk.safetylocations.model.SafetyLocationId

/**
 * Provides the current average speed of the vehicle for a safety location, if available.
 */
internal interface AverageSpeedCalculator {
    /**
     * Returns null when no average speed is known for the given safety location id.
     */
    fun getCurrentAverageSpeed(safetyLocationId: SafetyLocationId): Speed?
}
