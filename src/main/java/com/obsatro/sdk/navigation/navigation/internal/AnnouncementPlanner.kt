/*
 * Builds the trigger evaluators that decide when guidance announcements fire for a maneuver.
 * buildAnnouncements picks a config variant whose road category, map region, announcement mode and
 * maneuver type all match. In compact mode it trims that variant's phases. It then turns each
 * remaining phase's distances and durations into a TriggerConfig, in GuidancePhase declaration
 * order, and wraps each in a TriggerEvaluator.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

internal class AnnouncementPlanner(
    val triggeringConfig: GuidanceDefaults,
    @Volatile
    var announcementMode: AnnouncementMode
) {
    /**
     * Shared by announcementTimer and every evaluator built here, so all of them read the same
     * clock.
     */
    val timeProvider = SystemClockTimeProvider()
    var announcements: List<TriggerEvaluator> = emptyList()
    var pendingState: TriggeringInstruction? = null
    var finished = false
    var distanceTravelled = Distance.ZERO
    val announcementTimer = RouteTimeTracker(timeProvider)

    @Volatile
    var triggered = AtomicBoolean(false)

    fun buildAnnouncements(
        type: ManeuverType,
        roadType: RoadCategory,
        mapRegion: MapRegion,
        unitSystem: GuidanceUnitSystem,
        trigger: TriggerEvaluator?,
    ): List<TriggerEvaluator> {
        // Reads the volatile mode once, so the variant lookup and the compact filter use the same
        // value even if another thread changes it meanwhile.
        val mode = announcementMode
        // find returns the first matching variant; when none matches, triggeringPoints stays null
        // and the method returns an empty list.
        val configVariant = triggeringConfig.config.configVariants.find {
            roadType in it.roadCategories &&
                    mapRegion in it.mapRegions &&
                    mode in it.announcementModes &&
                    type in it.maneuverTypes
        }
        var triggeringPoints = configVariant?.guidancePhaseTriggers

        // In compact mode, keep only the FOLLOW, FAR_AWAY, MAIN and CONFIRMATION triggering points.
        if (mode == AnnouncementMode.Compact) {
            triggeringPoints = triggeringPoints?.filterKeys {
                it == GuidancePhase.FOLLOW ||
                        it == GuidancePhase.FAR_AWAY ||
                        it == GuidancePhase.MAIN ||
                        it == GuidancePhase.CONFIRMATION
            }
        }

        // Triggering points are ordered by the declaration order of the trigger types.
        return GuidancePhase.values()
            .mapNotNull { key ->
                triggeringPoints?.get(key)?.let { value ->
                    key to TriggerConfig(
                        recommendedTriggerDistance = value.recommendedDistance,
                        earliestTriggerDistance = value.secondaryDistance,
                        recommendedTriggeringTime = value.minimumDuration,
                        earliestTriggeringTime = value.maximumDuration,
                        isAnnouncementTrigger = value.isPreemptive,
                        messageDuration = value.recommendedTime ?: Duration.ZERO,
                        retriggeringPeriod = Duration.ZERO,
                    )
                }
            }
            .toMap()
            .map { (type, config) ->
                val previousTime = trigger?.takeIf { it.triggerType == type }?.lastTriggerTime

                // Only a trigger of the same phase passes on its lastTriggerTime. For example, a
                // previous MAIN trigger carries its time into the new MAIN evaluator, while the
                // other phases start at null.
                TriggerEvaluator(
                    config = config,
                    triggerType = type,
                    timeProvider = timeProvider,
                    lastTriggerTime = previousTime,
                    unitSystem = unitSystem,
                )
            }
    }

    companion object {
        val TAG = AnnouncementPlanner::class
        val minDistance = Distance.meters(100)
    }
}
