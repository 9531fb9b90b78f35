/*
 * While the route plan state is active, asks the guidance engine for a lane guidance update on
 * each snapshot. A Started update is published as LaneGuidanceStarted and an Ended update as
 * LaneGuidanceEnded, each carrying the update's lane guidance. Nothing is written to the session
 * state; the handler only publishes events. Exceptions thrown by the engine are caught and logged
 * at WARN.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.guidance.GuidanceEngine
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType

internal class LaneGuidanceGenerationHandler(
        val guidanceEngine: GuidanceEngine,
        controller: NavigationSessionManager,
) : (NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>) -> Unit {
    /**
     * guidanceEngine is the only dependency this method calls, besides logging and the given
     * publisher.
     */
    override fun invoke(
            mutator: NavigationSnapshotFactory,
            navigationSnapshot: NavigationSnapshot,
            eventPublisher: EventPublisher<Event>,
    ) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                    NavigationSessionManager.logClass,
                    LogLevel.VERBOSE,
                    "handleLaneGuidanceGeneration()",
                    null,
            )
        }

        val currentGuidance = mutator.context.routePlanState
        // An inactive plan state skips the engine call, so no lane events are published for this
        // snapshot.
        if (currentGuidance.isActive()) {
            // runCatching covers only generateLaneGuidance; an exception thrown while publishing
            // in onSuccess is not caught by it.
            runCatching { guidanceEngine.generateLaneGuidance(navigationSnapshot) }
                    .onSuccess { update ->
                        if (Logger.isLoggable(LogLevel.VERBOSE)) {
                            Logger.__writeln_internal_do_not_use__(
                                    NavigationSessionManager.logClass,
                                    LogLevel.VERBOSE,
                                    "handleLaneGuidanceUpdate()",
                                    null,
                            )
                        }
                        // A null update means no start or end happened on this snapshot, so no
                        // event is published.
                        update?.let {
                            // Each branch passes it.laneGuidance on as is. For example, a Started
                            // update leads to exactly one LaneGuidanceStarted with that same
                            // guidance.
                            when (it.type) {
                                LaneGuidanceUpdateType.Started -> {
                                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                                        Logger.__writeln_internal_do_not_use__(
                                                NavigationSessionManager.logClass,
                                                LogLevel.DEBUG,
                                                "handleLaneGuidanceUpdate(): lane guidance started",
                                                null,
                                        )
                                    }
                                    eventPublisher.publish(LaneGuidanceStarted(it.laneGuidance))
                                }

                                LaneGuidanceUpdateType.Ended -> {
                                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                                        Logger.__writeln_internal_do_not_use__(
                                                NavigationSessionManager.logClass,
                                                LogLevel.DEBUG,
                                                "handleLaneGuidanceUpdate(): lane guidance ended",
                                                null,
                                        )
                                    }
                                    eventPublisher.publish(LaneGuidanceEnded(it.laneGuidance))
                                }
                            }
                        }
                    }
                    .onFailure {
                        // Only failures of the engine call reach this block.
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                    NavigationSessionManager.logClass,
                                    LogLevel.WARN,
                                    "handleLaneGuidanceGeneration(): failed to generate lane guidance - ${it.message}",
                                    null,
                            )
                        }
                    }
        }
    }
}
