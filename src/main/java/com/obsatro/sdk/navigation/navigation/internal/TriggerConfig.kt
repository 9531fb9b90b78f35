package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import kotlin.time.Duration

/**
 * Immutable configuration class for trigger distance and timing parameters.
 * Validates that distances are non-negative and earliest distances are not less than recommended distances.
 */
internal data class TriggerConfig(
    val recommendedTriggerDistance: DistanceInUnits,
    val earliestTriggerDistance: DistanceInUnits?,
    val recommendedTriggeringTime: Duration?,
    val earliestTriggeringTime: Duration?,
    val isAnnouncementTrigger: Boolean,
    val messageDuration: Duration,
    val retriggeringPeriod: Duration,
) {
    /**
     * Checks run at construction and throw IllegalArgumentException. Metric distances are
     * compared, so mixed units are judged alike. Example: recommended 200 m with earliest 150 m is
     * rejected.
     */
    init {
        require(recommendedTriggerDistance.distanceMetric >= Distance.ZERO) {
            "recommendedTriggerDistance must be non-negative"
        }
        earliestTriggerDistance?.let {
            require(it.distanceMetric >= Distance.ZERO) {
                "earliestTriggerDistance must be non-negative"
            }
            require(it.distanceMetric >= recommendedTriggerDistance.distanceMetric) {
                "earliestTriggerDistance must not be less than recommendedTriggerDistance"
            }
        }
    }
}
