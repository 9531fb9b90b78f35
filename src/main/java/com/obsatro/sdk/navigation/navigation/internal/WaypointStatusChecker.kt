/*
 * Asks the arrival detection engine, reached through the processors' engine invoker, whether the
 * snapshot shows arrival at or departure from a waypoint. Qualifying results go to the arrival or
 * departure processor along with the same publisher, session and snapshot. Nothing is checked once
 * the destination is reached or when no route stop is left. Arrivals count only for the next stop
 * that has no recorded status, and departures only for the stop the departure handler reports as
 * next.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalMethod
import kotlin.reflect.KClass

/**
 * Handles waypoint status checking for the given [NavigationSession].
 *
 * This class processes waypoint status updates by:
 * - Checking arrival status of the next waypoint
 * - Processing waypoint arrivals when detected
 * - Processing waypoint departures when detected
 * - Handling errors during waypoint status check
 *
 * @property owner The waypoint processor responsible for managing waypoint updates
 */
internal class WaypointStatusChecker(
    private val owner: WaypointProcessors,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Unit {

    override fun invoke(
        session: NavigationSession,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ) {
        logMessage(WaypointProcessors::class, LogLevel.VERBOSE) { "Handle waypoint status check" }

        val waypointTracker = session.context.routePlanState.waypointTracker
        // Skips the engine call entirely when the destination is reached or the tracker has no
        // first route stop.
        if (!session.context.routePlanState.destinationReached && waypointTracker.routeStops.firstOrNull() != null) {
            // Only the engine call is guarded; exceptions from the arrival or departure processors
            // reach the caller.
            snapshot.runCatching {
                owner.engineInvoker.engineRegistry.arrivalDetectionEngine.hasArrivedAtWaypoint(
                    snapshot,
                )
            }
                .onSuccess { waypointStatus ->
                    when (waypointStatus.state) {
                        WaypointState.Arrived -> {
                            val waypoint = waypointStatus.waypoint
                            // Only the next waypoint counts, and only if it has no recorded status yet.
                            val isDuplicated =
                                waypointTracker.routeStops.firstOrNull()?.id == waypoint.id &&
                                    waypointTracker.waypointStatuses.none { it.waypoint.id == waypoint.id }

                            // Proceeds only when the check above holds, so repeated Arrived
                            // reports for a waypoint already in waypointStatuses, or for a stop
                            // other than the first, are dropped.
                            if (isDuplicated) {
                                logMessage(WaypointProcessors::class, LogLevel.INFO) {
                                    "Waypoint arrived with id: ${waypoint.id}"
                                }
                                // Reported as Automatic because this path is driven by the
                                // engine's result.
                                owner.waypointArrivalProcessor.onWaypointArrived(
                                    publisher,
                                    waypoint,
                                    WaypointArrivalMethod.Automatic,
                                    session,
                                    snapshot,
                                )
                            }
                        }

                        WaypointState.Departed -> {
                            val waypoint = waypointStatus.waypoint
                            // Unlike arrivals, departures are not checked against waypointStatuses
                            // here; the next-waypoint test is the only filter.
                            if (WaypointDepartureHandler.isNextWaypoint(
                                    waypoint,
                                    session,
                                )
                            ) {
                                logMessage(WaypointDepartureHandler::class, LogLevel.INFO) {
                                    "Waypoint departed with id: ${waypoint.id} automatically"
                                }
                                // Departures found on this path always request telemetry.
                                owner.waypointDepartureProcessor.onWaypointDeparted(
                                    publisher,
                                    waypoint,
                                    session,
                                    snapshot,
                                    sendTelemetry = true,
                                )
                            }
                        }

                        else -> Unit
                    }
                }.onFailure { e ->
                    logMessage(WaypointProcessors::class, LogLevel.WARN) {
                        "Exception during waypoint status check - ${e.message}"
                    }
                }
        }
    }

    companion object {
        /**
         * The message lambda is inlined and built only when the level is loggable, and no
         * throwable is passed.
         */
        private inline fun logMessage(tag: KClass<*>, level: LogLevel, message: () -> String) {
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(tag, level, message(), null)
            }
        }
    }
}
