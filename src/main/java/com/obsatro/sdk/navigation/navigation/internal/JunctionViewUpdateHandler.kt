/*
 * Generates junction views for each navigation snapshot when junction view mode is Enabled and the
 * registry holds a junction view engine. A successful result that differs from the announcements
 * stored on the announcement queue replaces them and is published as JunctionViewsGenerated. A
 * changed, non-empty result also posts a JunctionViewTriggeredEvent tagged with the active data
 * source, if a data source selection exists. Two kinds of failure are logged at WARN: an exception
 * thrown by the engine, and a result object that reports failure.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.telemetry.JunctionViewTriggeredEvent
import com.obsatro.sdk.telemetry.Telemetry

internal class JunctionViewUpdateHandler(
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
                "handleJunctionViewUpdate()",
                null,
            )
        }

        // Any other mode skips the step, and a null engine skips it too through the safe call.
        if (controller.junctionViewMode == JunctionViewMode.Enabled) {
            controller.navigationEngineRegistry.junctionViewEngine?.run {
                runCatching {
                    // Called on the engine through run. It returns a result object with its own
                    // success or failure state, separate from any exception that runCatching
                    // catches.
                    generateJunctionViews(navigationSnapshot)
                }.onSuccess { junctionViews ->
                    if (junctionViews.isSuccess()) {
                        val currentJunctionViewsInformation = junctionViews.value()

                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                NavigationSessionManager.logClass,
                                LogLevel.DEBUG,
                                "handleJunctionViewUpdate(): junctionViews information " +
                                        "$currentJunctionViewsInformation",
                                null,
                            )
                        }

                        // Uses equals, so a repeat of the same views publishes nothing. A change
                        // from some views to none still replaces the stored value and publishes,
                        // but posts no telemetry.
                        if (currentJunctionViewsInformation != mutator.context.routePlanState.announcementQueue.announcements) {
                            mutator.context.routePlanState.announcementQueue.announcements =
                                currentJunctionViewsInformation
                            eventPublisher.publish(
                                JunctionViewsGenerated(junctionViews = currentJunctionViewsInformation)
                            )

                            // Telemetry is posted only when junction views were generated and a
                            // data source selection exists. The active source is read once, before
                            // the post.
                            if (currentJunctionViewsInformation.isNotEmpty()) mutator.context.settingsState.dataSourceSelection?.run {
                                val telemetryClient = controller.navigationTelemetryClient
                                val triggerDataSource = activeDataSource
                                runCatching {
                                    // The timestamp is read inside runCatching, so an error from
                                    // the time provider is logged rather than thrown.
                                    val timestamp = telemetryClient.timeProvider.currentTimeMillis()
                                    Telemetry.post(
                                        JunctionViewTriggeredEvent(
                                            timestamp,
                                            triggerDataSource.toDataSource(),
                                        )
                                    )
                                }.onFailure { e ->
                                    if (Logger.isLoggable(LogLevel.WARN)) {
                                        Logger.__writeln_internal_do_not_use__(
                                            RouteTelemetryReporter.TAG,
                                            LogLevel.WARN,
                                            "Failed to post deviation event: ${e.message}",
                                            null,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // A failure result leaves the stored announcements untouched; only its failure
                    // message is logged.
                    if (junctionViews.isFailure()) {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                NavigationSessionManager.logClass,
                                LogLevel.WARN,
                                "handleJunctionViewUpdate(): failed to generate junction views - ${junctionViews.failure().message}",
                                null,
                            )
                        }
                    }
                }.onFailure {
                    // Catches only exceptions thrown by generateJunctionViews itself.
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            NavigationSessionManager.logClass,
                            LogLevel.WARN,
                            "handleJunctionViewUpdate(): failed to generate junction views - ${it.message}",
                            null,
                        )
                    }
                }
            }
        }
    }
}
