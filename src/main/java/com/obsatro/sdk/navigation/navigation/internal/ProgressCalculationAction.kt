/*
 * Recalculates route progress for a navigation snapshot, stores it on the route plan state,
 * publishes it, and may post a near-destination telemetry event. The action is a function object
 * that takes the snapshot factory, the snapshot and an event publisher. The progress engine is
 * reached through the telemetry reporter's engine registry. Results are written into per-route
 * states looked up by id, and then the current route's progress is read back for publishing. The
 * reporter's telemetry session route id is shared state that limits the near-destination event to
 * once per route.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.telemetry.NearDestinationEvent
import com.obsatro.sdk.telemetry.Telemetry

internal class ProgressCalculationAction(
    private val handler: TelemetryReporter,
) : (NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>) -> Unit {
    override fun invoke(
        factory: NavigationSnapshotFactory,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ) {
        // Progress is computed only when routeChanged is false; otherwise the call returns without
        // touching state or publishing anything.
        if (!factory.context.routePlanState.routeChanged) {
            factory.context.routePlanState.let { routeState ->
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        TelemetryReporter.logClass,
                        LogLevel.VERBOSE,
                        "Handle progress calculation",
                        null,
                    )
                }
                // Any exception from the engine is caught here and only logged as a warning in
                // onFailure, so a failed calculation leaves the stored progress unchanged and
                // publishes no event.
                runCatching {
                    handler.engineInvoker.engineRegistry.routeProgressEngine.calculateProgress(
                        navigationSnapshot = snapshot,
                    )
                }.onSuccess { progress ->
                    if (Logger.isLoggable(LogLevel.VERBOSE)) {
                        Logger.__writeln_internal_do_not_use__(
                            TelemetryReporter.logClass,
                            LogLevel.VERBOSE,
                            "Handle progress calculation, progress:$progress",
                            null,
                        )
                    }
                    // Each entry returned by the engine is keyed by route id; ids with no matching
                    // state are skipped silently.
                    progress.forEach { (routeId, value) ->
                        routeState.findStateByRouteId(routeId = routeId)?.let {
                            it.routeProgress = value
                        }
                    }
                    // The published progress is read back from the route state after the writes
                    // above, so it carries the new value whenever the current route was among the
                    // results.
                    publisher.publish(
                        event = RouteProgressCalculatedEvent(
                            routeId = routeState.currentRoute.id,
                            progress = routeState.currentRouteProgress,
                        ),
                    )
                    val route = routeState.currentRoute
                    val routeProgress = routeState.currentRouteProgress
                    with(handler) {
                        // All three conditions must hold: the route id differs from the one last
                        // recorded in the session, the summary length is above
                        // defaultDistanceThreshold, and the remaining distance is below
                        // defaultDistanceLimit. For example, a second call on the same route after
                        // an event was posted sees equal ids and posts nothing.
                        if (route.id != telemetrySession.routeId &&
                            route.summary.length > TelemetryReporter.defaultDistanceThreshold &&
                            routeProgress.remainingDistance < TelemetryReporter.defaultDistanceLimit
                        ) {
                            val currentTimeMillis =
                                navigationTelemetryClient.timeProvider.currentTimeMillis()
                            Telemetry.post(
                                event = NearDestinationEvent(
                                    timestamp = currentTimeMillis,
                                    route = RouteEventFactory.instance.buildRouteInfo(
                                        route = route,
                                        progress = routeProgress,
                                    ),
                                ),
                            )
                            // Recording the id makes the first condition false on later calls for
                            // this route, so the event is posted at most once per route until the
                            // session id changes.
                            telemetrySession.routeId = route.id
                        }
                    }
                }.onFailure {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            TelemetryReporter.logClass,
                            LogLevel.WARN,
                            "Exception during progress calculation - $it",
                            null,
                        )
                    }
                }
            }
        }
    }
}
