package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import kotlin.time.Duration

/**
 * Mutable per-zone state; every field is a public var that callers update between steps.
 */
class AverageSpeedCalculationData {
    /**
     * Whether this zone is in "active" state.
     */
    var isActive: Boolean = false

    /**
     * The position offset from the previous step.
     */
    var prevPositionOffset: Distance? = null

    /**
     * Average speed value computed with previous data.
     */
    var currentAverageSpeed: Speed? = Speed.ZERO

    // Helper variables for calculation:

    /**
     * Total path distance that left to end of the zone.
     */
    var totalDistance: Distance = Distance.ZERO

    /**
     * Remembers totalDistance from previous step.
     */
    var prevTotalDistance: Distance = Distance.ZERO

    /**
     * Start time of the calculation.
     */
    var startTime: Duration = Duration.ZERO
    var lastActiveTime: Duration = Duration.ZERO

    /**
     * Remembers totalTime from previous step.
     */
    var prevTotalTime: Duration = Duration.ZERO

    /**
     * Activates zone for calculations.
     */
    fun activateZone() {
        // Only flips the flag: totals, times and the previous offset keep their values, so a
        // reactivated zone continues from the old state unless a caller resets them.
        isActive = true
    }

    /**
     * Deactivates zone.
     */
    fun deactivateZone() {
        isActive = false
    }
}
