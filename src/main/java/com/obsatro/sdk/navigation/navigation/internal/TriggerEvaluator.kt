package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Internal utility class for evaluating trigger conditions based on distance and time thresholds.
 * Supports both regular and earliest trigger checks, and can account for the message duration.
 */
internal class TriggerEvaluator(
    val config: TriggerConfig,
    val triggerType: GuidancePhase,
    val timeProvider: SystemClockTimeProvider,
    var lastTriggerTime: Duration?,
    var unitSystem: GuidanceUnitSystem,
) {

    /**
     * Both values are refreshed on every shouldTrigger call, whatever it returns.
     */
    internal var remainingDistance: Distance = Distance.ZERO
        private set
    internal var remainingTime: Duration = Duration.ZERO
        private set

    @Suppress("LongMethod", "ComplexMethod")
    /**
     * Evaluates whether a trigger should be activated based on current distance and time.
     * It also sets [remainingDistance] and [remainingTime] which can be used regardless of
     * the result outcome.
     *
     * @param distance Remaining distance to maneuver
     * @param time Remaining time to maneuver
     * @param earliestCheck If true, also checks earliest thresholds
     * @param currentSpeed Current vehicle speed
     * @param checkMinDistance Whether to subtract the distance and time covered during the message duration
     * @return true if trigger should activate
     */
    fun shouldTrigger(
        distance: Distance,
        time: Duration,
        earliestCheck: Boolean,
        currentSpeed: Speed,
        checkMinDistance: Boolean,
    ): Boolean {
        // Distance covered while the message plays: at 20 m/s with a 3 s message this is 60 m, so
        // 500 m to go becomes 440 m.
        val adjustedDistance = if (checkMinDistance) {
            Distance.Companion.meters(
                currentSpeed.inMetersPerSecond() * config.messageDuration.toDouble(
                    DurationUnit.SECONDS,
                ),
            )
        } else {
            Distance.ZERO
        }

        // The same 3 s shift turns 30 s remaining into 27 s.
        val adjustedTime = if (checkMinDistance) config.messageDuration else Duration.ZERO
        // Clamped at zero, so the thresholds below never see negative values.
        remainingDistance = maxOf(distance - adjustedDistance, Distance.ZERO)
        remainingTime = maxOf(time - adjustedTime, Duration.ZERO)

        fun TriggerConfig.checkWithRecommendedTime(): Boolean {
            val recommendedTriggeringTime = recommendedTriggeringTime
            // Zero remaining time never triggers on time, even if a recommended time is set.
            val inRecommendedTriggeringTime =
                recommendedTriggeringTime != null &&
                    remainingTime > Duration.ZERO &&
                    remainingTime <= recommendedTriggeringTime

            if (inRecommendedTriggeringTime) {
                return true
            }

            // The earliest time window is (recommended, earliest] and needs both times configured.
            if (earliestCheck) {
                val earliestTriggeringTime = earliestTriggeringTime
                val beyondRecommendedRangeButEarlierThanEarliestTriggeringTime =
                    earliestTriggeringTime != null &&
                        recommendedTriggeringTime != null &&
                        remainingTime > recommendedTriggeringTime &&
                        remainingTime <= earliestTriggeringTime

                return beyondRecommendedRangeButEarlierThanEarliestTriggeringTime
            }

            return false
        }

        // Anywhere within the recommended distance, inclusive, triggers.
        fun TriggerConfig.checkWithRecommendedDistance(): Boolean {
            val beyondRecommendedRange =
                Distance.ZERO > remainingDistance ||
                    remainingDistance >
                    distanceForUnits(recommendedTriggerDistance, unitSystem)
            if (!beyondRecommendedRange) {
                return true
            }

            if (earliestCheck) {
                val earliestTriggerDistance = earliestTriggerDistance
                // The earliest window is (recommended, earliest], compared in the units chosen by
                // unitSystem.
                val beyondRecommendedRangeButEarlierThanEarliest =
                    earliestTriggerDistance != null &&
                        remainingDistance > distanceForUnits(recommendedTriggerDistance, unitSystem) &&
                        remainingDistance <= distanceForUnits(earliestTriggerDistance, unitSystem)

                return beyondRecommendedRangeButEarlierThanEarliest
            }

            return false
        }

        // The time thresholds only decide when the remaining distance is beyond the trigger distance.
        val earliestTriggerDistance = config.earliestTriggerDistance
        // With an earliest check the wider earliest distance decides whether the time path is
        // taken.
        val triggerDistance =
            if (earliestCheck && earliestTriggerDistance != null) {
                earliestTriggerDistance
            } else {
                config.recommendedTriggerDistance
            }
        val beyondTriggerDistance = distanceForUnits(triggerDistance, unitSystem) < remainingDistance
        // Example: trigger distance 200 m, 440 m remaining, recommended time 30 s, 27 s remaining
        // triggers on time. Without a recommended time or with zero time left, distance decides.
        if (beyondTriggerDistance && remainingTime > Duration.ZERO && config.recommendedTriggeringTime != null) {
            return config.checkWithRecommendedTime()
        }

        return config.checkWithRecommendedDistance()
    }
}
