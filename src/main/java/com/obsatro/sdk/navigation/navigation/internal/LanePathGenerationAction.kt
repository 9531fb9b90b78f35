/*
 * Runs the lane path generator from the owner's engine registry on a navigation snapshot. It
 * stores the resulting lane guidance in the session's announcementQueue guidance snapshot. The run
 * also updates generation statistics. A success is counted only when the guidance differs from the
 * stored one. A failure is added to failedLaneScenarios unless it is InvalidInput. When the engine
 * is missing or throws, the stored guidance and statistics are left unchanged.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngineFailure

/**
 * Generates lane guidance for a snapshot and records the outcome in the guidance snapshot.
 */
internal class LanePathGenerationAction(
    private val owner: EngineInvokerHolder,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Unit {
    override fun invoke(
        navigationSession: NavigationSession,
        navigationSnapshot: NavigationSnapshot,
        eventPublisher: EventPublisher<Event>
    ) {
        val generator = owner.engineInvoker.engineRegistry.lanePathGeneratorEngine
        // Without an engine, nothing is generated and no state is touched.
        if (generator == null) {
            Logger.d(EngineInvokerHolder.TAG) { "LanePathGeneratorEngine is not available" }
            return
        }
        val laneGuidanceResult: Result<LaneGuidanceList, LanePathGeneratorEngineFailure>? =
            try {
                generator.generate(navigationSnapshot)
            } catch (ex: Throwable) {
                // Any Throwable from the engine is logged, and the result becomes null so the
                // method returns early.
                Logger.w(EngineInvokerHolder.TAG, ex) { "Failed to generate lane path - ${ex.message}}" }
                null
            }
        if (laneGuidanceResult == null) return

        val currentGuidanceSnapshot: GuidanceSnapshot2 =
            navigationSession.context.routePlanState.announcementQueue

        if (laneGuidanceResult.isSuccess()) {
            val laneGuidance = laneGuidanceResult.value()
            // Generating the same guidance twice in a row counts as one success. The guidance is
            // stored either way.
            if (laneGuidance != currentGuidanceSnapshot.laneGuidance) {
                currentGuidanceSnapshot.guidanceState =
                    LanePathGenerationStatistic(
                        currentGuidanceSnapshot.guidanceState.numberOfSuccessGeneration + 1,
                        currentGuidanceSnapshot.guidanceState.failedLaneScenarios,
                    )
            }
            currentGuidanceSnapshot.laneGuidance = laneGuidance
        }

        if (laneGuidanceResult.isFailure()) {
            // Invalid input is not counted as a failed lane scenario.
            val lanePathGeneratorEngineFailure =
                when (val failure = laneGuidanceResult.failure()) {
                    is LanePathGeneratorEngineFailure.InvalidInput -> null
                    else -> failure
                }
            if (lanePathGeneratorEngineFailure != null) {
               // The statistic is replaced by a new one with the failure appended; the existing
               // one is not changed in place.
               val newStatistic = currentGuidanceSnapshot.guidanceState.failedLaneScenarios + lanePathGeneratorEngineFailure
                currentGuidanceSnapshot.guidanceState = LanePathGenerationStatistic(
                    currentGuidanceSnapshot.guidanceState.numberOfSuccessGeneration,
                    newStatistic
                )
            }
            // Every failure, including InvalidInput, clears the stored lane guidance.
            currentGuidanceSnapshot.laneGuidance = null
        }

        // Logging happens after the snapshot state has already been updated.
        if (laneGuidanceResult.isSuccess()) {
            val laneGuidance = laneGuidanceResult.value()
            Logger.d(EngineInvokerHolder.TAG) { "Successfully generated LaneGuidanceList: $laneGuidance" }
        }
        if (laneGuidanceResult.isFailure()) {
            val error = laneGuidanceResult.failure()
            Logger.d(EngineInvokerHolder.TAG) { "Failed to generate LaneGuidanceList: $error" }
        }
    }
}
