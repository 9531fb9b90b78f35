/*
 * Runs the lane guidance processor on a navigation snapshot while the route plan state is active.
 * Any update it returns is stored on the announcement queue and published as a
 * FullLaneGuidanceChanged event. The handler also follows a lane scenario: ScenarioStart records
 * the start position and route offset in LlnTelemetryInfo, and ScenarioEnd fills in the end fields
 * and then posts a session-end telemetry event built from the queue. Exceptions from the processor
 * and from the telemetry post are caught and logged at WARN.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.LaneUpdateType
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.telemetry.Telemetry

internal class FullLaneGuidanceHandler(
    val controller: NavigationSessionManager,
) : (NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>) -> Unit {
    override fun invoke(
        mutator: NavigationSnapshotFactory,
        navigationSnapshot: NavigationSnapshot,
        eventPublisher: EventPublisher<Event>,
    ) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationSessionManager.logClass,
                LogLevel.VERBOSE,
                "handleFullLaneGuidanceGeneration()",
                null,
            )
        }
        // If the plan state is not active, nothing else runs: the processor is not called, nothing
        // is stored and no event is published.
        val currentGuidance = mutator.context.routePlanState
        if (currentGuidance.isActive()) {
            runCatching {
                // runCatching covers only this call; an exception thrown inside the onSuccess body
                // below is not caught by it.
                controller.laneGuidanceProcessor.process(navigationSnapshot)
            }.onSuccess { laneGuidanceUpdate ->
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        NavigationSessionManager.logClass,
                        LogLevel.VERBOSE,
                        "handleFullLaneGuidanceUpdate()",
                        null,
                    )
                }
                // A null update means there is nothing new, so the queue and the listeners are
                // left as they are.
                laneGuidanceUpdate?.let { laneGuidance ->
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            NavigationSessionManager.logClass,
                            LogLevel.DEBUG,
                            "handleFullLaneGuidanceUpdate(): full lane guidance changed ${laneGuidance.laneUpdateType}",
                            null,
                        )
                    }
                    // Stored before the event is published and before the scenario branches below
                    // read or replace guidanceData on the same queue.
                    mutator.context.routePlanState.announcementQueue.fullLaneGuidance = laneGuidance

                    eventPublisher.publish(
                        FullLaneGuidanceChanged(
                            laneGuidance.laneGuidanceList,
                            laneGuidance.laneUpdateType,
                        ),
                    )

                    when (laneGuidance.laneUpdateType) {
                        // If the trip, the active route or its progress is null, return@onSuccess
                        // leaves the whole success block. guidanceData then keeps its old value,
                        // although the guidance was already stored and the event already
                        // published.
                        LaneUpdateType.ScenarioStart -> {
                            // Lane scenario start
                            mutator.context.routePlanState.announcementQueue.guidanceData =
                                LlnTelemetryInfo(
                                    llnSessionStartLocation = controller.sessionController
                                        .getSnapshot().locationSnapshot.rawLocation.position,
                                    llnSessionStartRouteOffset = controller.sessionController
                                        .getSnapshot().tripSnapshot?.activeRoute?.routeProgress?.distanceAlongRoute
                                        ?: return@onSuccess,
                                    llnSessionEndLocation = null,
                                    llnSessionEndRouteOffset = null,
                                )
                        }

                        // copy on a null guidanceData gives null, so an end with no recorded start
                        // leaves it null; the end route offset may itself be null.
                        LaneUpdateType.ScenarioEnd -> {
                            // Lane scenario end
                            mutator.context.routePlanState.announcementQueue.guidanceData =
                                mutator.context.routePlanState.announcementQueue.guidanceData?.copy(
                                    llnSessionEndLocation = controller.sessionController
                                        .getSnapshot().locationSnapshot.rawLocation.position,
                                    llnSessionEndRouteOffset = controller.sessionController
                                        .getSnapshot().tripSnapshot?.activeRoute?.routeProgress?.distanceAlongRoute,
                                )
                        }

                        else -> {
                        } // do not do any operation at the moment
                    }
                    // Runs after the when, so the queue passed to buildLlnSessionEndEvent already
                    // holds the end location and offset written just above.
                    if (laneGuidance.laneUpdateType == LaneUpdateType.ScenarioEnd) {
                        val telemetryClient = controller.navigationTelemetryClient
                        val laneGuidanceList = laneGuidance.laneGuidanceList
                        val guidance = mutator.context.routePlanState.announcementQueue
                        // Both building and posting the event are inside runCatching, so a failing
                        // time provider or builder is logged under RouteTelemetryReporter.TAG
                        // instead of being thrown.
                        runCatching {
                            Telemetry.post(
                                RouteEventFactory.buildLlnSessionEndEvent(
                                    telemetryClient.timeProvider.currentTimeMillis(),
                                    laneGuidanceList,
                                    guidance,
                                ),
                            )
                        }.onFailure { e ->
                            if (Logger.isLoggable(LogLevel.WARN)) {
                                Logger.__writeln_internal_do_not_use__(
                                    RouteTelemetryReporter.TAG,
                                    LogLevel.WARN,
                                    "Failed to post LlnSessionEndEvent: ${e.message}",
                                    null,
                                )
                            }
                        }
                    }
                }
            }.onFailure {
                // Reached only when process itself throws; stored lane guidance stays unchanged.
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        NavigationSessionManager.logClass,
                        LogLevel.WARN,
                        "handleFullLaneGuidanceGeneration(): failed to generate full lane guidance - ${it.message}",
                        null,
                    )
                }
            }
        }
    }
}
