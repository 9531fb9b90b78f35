/*
 * Detects arrival at the destination once per route and runs the arrival side effects. Each
 * invocation asks the arrival detection engine about the current snapshot, but only while the
 * route plan state's destinationReached flag is false. On arrival it posts telemetry, flushes
 * consumption and charge data, reports lane path statistics and resets the guidance statistic. It
 * then sets the flag and publishes a DestinationArrivedEvent through the given publisher.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.routecomparison.projectedStateOfChargeLowerThanRequired
import com.obsatro.sdk.navigation.telemetry.DestinationReachedEvent
import com.obsatro.sdk.telemetry.Telemetry

internal class DestinationArrivalCheck(
    private val owner: NavigationComponents,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Unit {
    override fun invoke(
        navigationSession: NavigationSession,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationComponents.logClass,
                LogLevel.VERBOSE,
                "Handle destination arrival check",
                null,
            )
        }
        // Once the flag is set, later calls skip detection entirely until something clears it.
        if (!navigationSession.context.routePlanState.destinationReached) {
            // Only the engine call is guarded; an exception thrown inside the onSuccess block is
            // not caught here and propagates to the caller.
            runCatching {
                owner.engineInvoker.engineRegistry.arrivalDetectionEngine.hasArrivedAtDestination(snapshot)
            }.onSuccess { arrivalStatus ->
                if (arrivalStatus.hasReachedDestination) {
                    // with(owner) exposes navigationTelemetryClient and
                    // consumptionAnnotationTelemetryHandler without qualification.
                    with(owner) {
                        val routeId = navigationSession.context.routePlanState
                            .currentRoute
                            .id
                        // Records in the telemetry event whether the route's projected state of
                        // charge is below the required level.
                        val isStateOfChargeLowerThanRequired =
                            navigationSession.context.routePlanState
                                .currentRoute
                                .projectedStateOfChargeLowerThanRequired()
                        Telemetry.post(
                            DestinationReachedEvent(
                                navigationTelemetryClient.timeProvider.currentTimeMillis(),
                                routeId,
                                isStateOfChargeLowerThanRequired,
                            ),
                        )
                        consumptionAnnotationTelemetryHandler.postRouteUpdate(
                            route = navigationSession.context.routePlanState
                                .currentRoute,
                            progress = navigationSession.context.routePlanState
                                .currentRouteProgress,
                            snapshot = snapshot,
                        )
                        consumptionAnnotationTelemetryHandler.saveChargeState(snapshot)
                        navigationSession.context.routePlanState.announcementQueue.apply {
                            // Statistics are reported only if at least one lane path generation,
                            // successful or failed, was counted.
                            if (guidanceState.totalGeneration > 0) {
                                LanePathStatisticAction(owner).invoke(guidanceState)
                            }
                            // The statistic is reset after reporting so counts do not carry over.
                            guidanceState = GuidanceSnapshot2.EMPTY
                        }
                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                NavigationComponents.logClass,
                                LogLevel.DEBUG,
                                "Handle destination arrival check: destination arrived",
                                null,
                            )
                        }
                        // Set before publishing, so the event is emitted once and later
                        // invocations stop at the flag check.
                        navigationSession.context.routePlanState.destinationReached = true
                        publisher.publish(
                            DestinationArrivedEvent(
                                route = navigationSession.context.routePlanState
                                    .currentRoute,
                            ),
                        )
                    }
                }
            }.onFailure { error ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    // A failed detection is only logged; the flag stays false, so the next
                    // invocation tries again.
                    Logger.__writeln_internal_do_not_use__(
                        NavigationComponents.logClass,
                        LogLevel.WARN,
                        "Exception during destination arrival check - ${error.message}",
                        null,
                    )
                }
            }
        }
    }
}
