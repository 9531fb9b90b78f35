/*
 * Restores a navigation session from a resume snapshot and announces the resumed route. It writes
 * the saved progress into matching route states and rebuilds the travelled history points and
 * distance. It also restores waypoint statuses and remaining stops. It then calls onRouteAdded
 * with a NavigationResumed reason and posts a resume telemetry event.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.HistoryPoint
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.telemetry.NavigationResumeSucceededEvent
import com.obsatro.sdk.telemetry.Telemetry

internal class NavigationResumeAction(
    private val navigationEngine: NavigationSessionManager,
    private val snapshot: NavigationResumeSnapshot,
) : (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(
        navigationSession: NavigationSession,
        publisher: EventPublisher<Event>,
    ) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationSessionManager.logClass,
                LogLevel.DEBUG,
                "start(): navigation resumed",
                null,
            )
        }
        with(navigationEngine) {
            val timeState = navigationSession.context.timeState
            val state = navigationSession.context.routePlanState
            // Progress entries whose route id matches no state in routeStates are ignored.
            snapshot.routeProgress.forEach {
                state.findStateByRouteId(it.key)?.routeProgress = it.value
            }

            timeState.timestamps.addAll(
                snapshot.routePlan.route.routePoints
                    .filter {
                        // Requires progress for the plan's own route id, else the !! throws.
                        // Example: points at offsets 0, 500 and 1200 m with 800 m travelled keep
                        // the first two.
                        it.routeOffset <= snapshot.routeProgress[snapshot.routePlan.route.id]!!.distanceAlongRoute
                    }.map {
                        // Each restored point is stamped with the resume time, not its original
                        // passage time.
                        HistoryPoint(
                            timeState.timeProvider.currentTimeMillis(),
                            null,
                            it.coordinate,
                            it.routeOffset,
                            it.travelTime,
                            true,
                        )
                    },
            )

            // Runs after the progress loop so it reads progress just restored into the current
            // state.
            navigationSession.context.timeState.distance =
                navigationSession.context.routePlanState
                    .currentRouteProgress.distanceAlongRoute

            val waypointTracker = navigationSession.context.routePlanState.waypointTracker
            waypointTracker.waypointStatuses.addAll(snapshot.waypointStatusHistory)
            // Keeps the waypoints after the departed prefix: if countDepartedPrefix returns 2 for
            // four waypoints, the last two remain.
            waypointTracker.routeStops =
                snapshot.routePlan.route.waypoints
                    .drop(waypointTracker.countDepartedPrefix(
                        snapshot.routePlan.route.waypoints,
                    )).toMutableList()
            navigationEngine.onRouteAdded(
                navigationSession = navigationSession,
                publisher = publisher,
                reason = RouteAddedReason.NavigationResumed(),
            )
            // Prefers the mode from the session controller's snapshot once it is initialized,
            // otherwise the engine's own navigationMode.
            val resumedNavigationMode =
                if (sessionController.initialized) {
                    sessionController.getSnapshot().configurationSnapshot.navigationMode
                } else {
                    navigationMode
                }
            Telemetry.post(
                NavigationResumeSucceededEvent(
                    navigationTelemetryClient.timeProvider.currentTimeMillis(),
                    resumedNavigationMode,
                ),
            )
        }
    }
}
