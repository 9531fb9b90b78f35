/*
 * Runs the warning engine on a navigation snapshot and the horizon results given at construction,
 * then publishes and records any warnings it produces. The action is a function object with the
 * same parameters as ProgressCalculationAction. It returns the engine outcome wrapped in a Result,
 * or null when no engine was supplied. When the result is non-empty, it publishes a
 * WarningsGeneratedEvent, posts announcement telemetry for each warning that has an announcement,
 * and appends all warnings to the session manager's active warnings.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.warning.Warning
import com.obsatro.sdk.navigation.warning.WarningEngine
import com.obsatro.sdk.telemetry.Telemetry

internal class WarningGenerationAction(
    private val engine: WarningEngine?,
    private val warnings: List<HorizonResult>,
    private val handler: NavigationSessionManager,
) : (NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>) -> Result<List<Warning>>? {
    override fun invoke(
        factory: NavigationSnapshotFactory,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ): Result<List<Warning>>? {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationSessionManager.logClass,
                LogLevel.VERBOSE,
                "handleWarningGeneration() $engine",
                null,
            )
        }
        // With a null engine nothing is called and null is returned. Otherwise the Result from
        // runCatching is returned as it stands, so callers receive success or failure after the
        // logging and publishing side effects below.
        return engine?.let { warningEngine ->
            runCatching { warningEngine.generateWarnings(snapshot, warnings) }
                .onSuccess { generatedWarnings ->
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            NavigationSessionManager.logClass,
                            LogLevel.DEBUG,
                            "handleWarningGeneration(): generated: $generatedWarnings",
                            null,
                        )
                    }
                    // The road is read once and shared by every announcement; it may be null and
                    // is passed to buildAnnouncementEvent unchanged.
                    val road: RoadProperties? = snapshot.locationSnapshot.locationContext.road

                    // An empty list is still a success in the returned Result, but it publishes
                    // nothing and adds nothing to the active warnings.
                    if (generatedWarnings.isNotEmpty()) {
                        publisher.publish(
                            event = WarningsGeneratedEvent(
                                warnings = generatedWarnings,
                            ),
                        )

                        with(handler) {
                            generatedWarnings.forEach { warning ->
                                warning.announcement?.let { announcement ->
                                    runCatching {
                                        // The timestamp is read from the session manager's
                                        // telemetry client for each announcement, so warnings in
                                        // one batch can carry different times.
                                        Telemetry.post(
                                            event = RouteEventFactory.buildAnnouncementEvent(
                                                navigationTelemetryClient.timeProvider.currentTimeMillis(),
                                                road,
                                                announcement,
                                            ),
                                        )
                                    }.onFailure { error ->
                                        if (Logger.isLoggable(LogLevel.WARN)) {
                                            Logger.__writeln_internal_do_not_use__(
                                                NavigationTelemetryClient::class,
                                                LogLevel.WARN,
                                                "Failed to post AnnouncementEvent: $error",
                                                null,
                                            )
                                        }
                                    }
                                }
                            }

                            if (Logger.isLoggable(LogLevel.DEBUG)) {
                                Logger.__writeln_internal_do_not_use__(
                                    AnnouncementManager.TAG,
                                    LogLevel.DEBUG,
                                    "processWarningGenerated: warnings=$generatedWarnings",
                                    null,
                                )
                            }
                            // Every generated warning is added, including those without an
                            // announcement, and only after all telemetry posts have been
                            // attempted.
                            announcementManager.activeWarnings.addAll(generatedWarnings)
                        }
                    }
                }.onFailure { error ->
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            NavigationSessionManager.logClass,
                            LogLevel.WARN,
                            "handleWarningGeneration(): failed to generate warning guidance - $error",
                            null,
                        )
                    }
                }
        }
    }
}
