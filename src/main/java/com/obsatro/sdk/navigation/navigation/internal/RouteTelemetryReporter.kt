/*
 * Turns navigation events (consumption predictions, replan rejections, better-route proposals,
 * removals and transitions, lane-path statistics) into telemetry events and posts them through the
 * global Telemetry object. Every event is stamped with the time provider's current milliseconds,
 * and route details come from RouteEventFactory.instance built from a route plus its progress.
 * Creating an instance registers a NavigationFcdArchive with Telemetry, so construction has a
 * global side effect. Most report methods wrap posting in runCatching and only log a warning on
 * failure. The cancellation-consumption and lane-path reports post without that guard, so their
 * exceptions reach the caller.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.navigation.guidance.LanePathGeneratorEngineFailure
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.telemetry.BetterRouteProposalEvent
import com.obsatro.sdk.navigation.telemetry.BetterRouteProposalRemovedEvent
import com.obsatro.sdk.navigation.telemetry.BetterRouteProposalRemovedReason
import com.obsatro.sdk.navigation.telemetry.BetterRouteTransitionEvent
import com.obsatro.sdk.navigation.telemetry.LanePathGenerationStatisticEvent
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.navigation.telemetry.PredictedConsumptionOnRouteCancellationEvent
import com.obsatro.sdk.navigation.telemetry.PredictedConsumptionUpdatedEvent
import com.obsatro.sdk.navigation.telemetry.RouteRejectedEvent
import com.obsatro.sdk.navigation.telemetry.TelemetryLanePathGenerationFailureReason
import com.obsatro.sdk.navigation.telemetry.TelemetryLanePathGenerationFailureScenario
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.time.Duration

/**
 * The time provider is the only state held; it supplies the timestamp for every event posted here.
 */
internal class RouteTelemetryReporter(val timeProvider: SystemClockTimeProvider) {

    init {
        // Runs once per constructed instance, before any report method can be called on it.
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    /**
     * Posts a [PredictedConsumptionOnRouteCancellationEvent] event to telemetry.
     * The event includes route information, progress details, and fuel/battery consumption data.
     * Only posts if arrival consumption is available for every stop that ends a leg.
     */
    fun reportPredictedConsumptionOnCancellation(
        route: Route,
        routeProgress: RouteProgress,
        fuelConsumptionAtCancellation: Energy?,
        batteryConsumptionAtCancellation: Energy?,
    ) {
        // Keeps one stop per leg, counted from the end, so each kept stop is a leg's destination:
        // stops [A, B, C, D] with 3 legs give [B, C, D]. With no legs the list is empty and the
        // check below passes.
        val routeStops = route.routeStops.takeLast(route.legs.size)
        // If any leg destination lacks arrival energy, the method returns with no event and no
        // log.
        if (routeStops.any { it.arrivalEnergy == null }) return

        // Not wrapped in runCatching, so a failure here propagates to the caller. Battery is
        // passed before fuel, the reverse of the parameter order, and must stay matched to the
        // event's constructor.
        Telemetry.post(
            PredictedConsumptionOnRouteCancellationEvent(
                RouteEventFactory.instance.buildRouteInfo(route, routeProgress),
                timeProvider.currentTimeMillis(),
                route.id,
                batteryConsumptionAtCancellation,
                fuelConsumptionAtCancellation,
            ),
        )
    }

    /**
     * Posts a [PredictedConsumptionUpdatedEvent] event to telemetry.
     * The event includes updated route information, progress details, and fuel/battery consumption data.
     * Only posts if arrival consumption is available for every stop that ends a leg.
     */
    fun reportPredictedConsumptionUpdated(
        route: Route,
        routeProgress: RouteProgress,
        fuelConsumption: Energy?,
        batteryConsumption: Energy?,
    ) {
        // Same leg-destination filter as the cancellation report: one trailing stop per leg, all
        // of which need arrival energy.
        val routeStops = route.routeStops.takeLast(route.legs.size)
        if (routeStops.any { it.arrivalEnergy == null }) return

        // Catches any throwable from building route info or posting, so a telemetry problem never
        // interrupts the caller.
        runCatching {
            // Unlike the cancellation event, this one carries the distance travelled along the
            // route and no route id.
            Telemetry.post(
                PredictedConsumptionUpdatedEvent(
                    RouteEventFactory.instance.buildRouteInfo(route, routeProgress),
                    routeProgress.distanceAlongRoute,
                    timeProvider.currentTimeMillis(),
                    batteryConsumption,
                    fuelConsumption,
                ),
            )
        }.onFailure {
            // Only the exception message is logged, not the stack trace.
            Logger.w(TAG) {
                "Failed to post route update event: ${it.message}"
            }
        }
    }

    /**
     * Posts a RouteRejectedEvent describing why a replanned route was not taken, with its
     * travel-time and length differences.
     */
    fun reportRouteReplanRejected(
        routeReplanReason: RouteReplanningReason,
        routeRejectedReason: ReplannedRouteAcceptanceResult.Rejected,
        additionalTravelTime: Duration?,
        additionalLength: Distance?,
        originalRemainingDuration: Duration?,
        originalRemainingLength: Int?,
        originalRouteComputationSource: ComputationSource?,
        replannedRouteComputationSource: ComputationSource?,
    ) {
        // The reason conversions run inside runCatching, so a throw from either mapping is logged
        // rather than raised.
        runCatching {
            // Nullable computation sources are converted only when present; null stays null in the
            // event. The remaining length is passed on as an Int while the extra length is a
            // Distance.
            Telemetry.post(
                RouteRejectedEvent(
                    timeProvider.currentTimeMillis(),
                    routeReplanReason.toRouteReplanReason(),
                    routeRejectedReason.toRouteRejectedReason(),
                    additionalTravelTime,
                    additionalLength,
                    originalRemainingDuration,
                    originalRemainingLength,
                    originalRouteComputationSource?.toDataSource(),
                    replannedRouteComputationSource?.toDataSource(),
                ),
            )
        }.onFailure {
            Logger.w(TAG) {
                "Failed to post route replan rejected event: ${it.message}"
            }
        }
    }

    /**
     * Posts a BetterRouteProposalEvent pairing the current route's info with the proposed route's
     * info.
     */
    fun reportBetterRouteProposal(originalRoute: Route, originalRouteProgress: RouteProgress, betterRoute: Route) {
        // Guards both route-info builds as well as the post, since either can throw.
        runCatching {
            // No progress is passed in for the better route, so one is built from that route by
            // buildRouteProgress.
            Telemetry.post(
                BetterRouteProposalEvent(
                    RouteEventFactory.instance.buildRouteInfo(originalRoute, originalRouteProgress),
                    RouteEventFactory.instance.buildRouteInfo(
                        betterRoute,
                        betterRoute.buildRouteProgress(),
                    ),
                    timeProvider.currentTimeMillis(),
                ),
            )
        }.onFailure {
            Logger.w(TAG) {
                "Failed to post better route proposal event: ${it.message}"
            }
        }
    }

    /**
     * Converts lane-path generation statistics into a LanePathGenerationStatisticEvent; this post
     * is not guarded, so failures reach the caller.
     */
    fun reportLanePathGenerationStatistic(
        lanePathGenerationStatistic: LanePathGenerationStatistic,
    ) {
        // Total generations and failure percentage are passed on unchanged; only the failure list
        // is converted.
        Telemetry.post(
            LanePathGenerationStatisticEvent(
                timeProvider.currentTimeMillis(),
                lanePathGenerationStatistic.totalGeneration,
                lanePathGenerationStatistic.failedLaneScenarios.map {
                    // The three known failure kinds keep their own start and end points; any other
                    // kind is reported as UNKNOWN_REASON with GeoPoint(0.0, 0.0) at both ends.
                    when (it) {
                        is LanePathGeneratorEngineFailure.NoLaneGeometry ->
                            TelemetryLanePathGenerationFailureScenario(
                                it.startPoint,
                                it.endPoint,
                                TelemetryLanePathGenerationFailureReason.NO_LANE_GEOMETRY,
                            )

                        is LanePathGeneratorEngineFailure.EmptyScenario ->
                            TelemetryLanePathGenerationFailureScenario(
                                it.startPoint,
                                it.endPoint,
                                TelemetryLanePathGenerationFailureReason.EMPTY_SCENARIO,
                            )

                        is LanePathGeneratorEngineFailure.BrokenConnectivity ->
                            TelemetryLanePathGenerationFailureScenario(
                                it.startPoint,
                                it.endPoint,
                                TelemetryLanePathGenerationFailureReason.BROKEN_CONNECTIVITY,
                            )

                        else ->
                            TelemetryLanePathGenerationFailureScenario(
                                GeoPoint(0.0, 0.0),
                                GeoPoint(0.0, 0.0),
                                TelemetryLanePathGenerationFailureReason.UNKNOWN_REASON,
                            )
                    }
                },
                lanePathGenerationStatistic.failurePercentage,
            ),
        )
    }

    /**
     * Posts a BetterRouteProposalRemovedEvent identifying the forking route only by its id.
     */
    fun reportBetterRouteProposalRemoved(
        forkingRoute: Route,
        reason: BetterRouteProposalRemovedReason,
        proposalDuration: Distance,
    ) {
        // proposalDuration is typed as a Distance and goes into the event unchanged.
        runCatching {
            // The removal reason is already a telemetry enum, so it needs no conversion.
            Telemetry.post(
                BetterRouteProposalRemovedEvent(
                    timeProvider.currentTimeMillis(),
                    forkingRoute.id,
                    reason,
                    proposalDuration,
                ),
            )
        }.onFailure {
            // A failed post is only logged; the caller sees no error.
            Logger.w(TAG) {
                "Failed to post BetterRouteProposalRemovedEvent: ${it.message}"
            }
        }
    }

    /**
     * Posts a BetterRouteTransitionEvent recording which kinds of route the transition went from
     * and to.
     */
    fun reportBetterRouteTransition(transitionFrom: RouteType, transitionTo: RouteType) {
        // Both conversions run inside runCatching, so an unsupported RouteType raises
        // IllegalArgumentException, which is logged, and no event is posted.
        runCatching {
            // Mapping covers Better, WithinRange, AvoidBlockage and Alternative; each becomes its
            // matching transition type.
            Telemetry.post(
                BetterRouteTransitionEvent(
                    timeProvider.currentTimeMillis(),
                    transitionFrom.toRouteTransitionType(),
                    transitionTo.toRouteTransitionType(),
                ),
            )
        }.onFailure {
            // The log message names the event type so it can be told apart from the other report
            // failures.
            Logger.w(TAG) {
                "Failed to post BetterRouteTransitionEvent: ${it.message}"
            }
        }
    }

    // Maps a route type to its telemetry counterpart; unsupported types are rejected.
    private fun RouteType.toRouteTransitionType(): BetterRouteTransitionEvent.RouteTransitionType =
        when (this) {
            is RouteType.Better -> BetterRouteTransitionEvent.RouteTransitionType.BETTER_ROUTE
            is RouteType.WithinRange -> BetterRouteTransitionEvent.RouteTransitionType.IN_RANGE_ROUTE
            is RouteType.AvoidBlockage -> BetterRouteTransitionEvent.RouteTransitionType.AVOID_BLOCKAGE_ROUTE
            is RouteType.Alternative -> BetterRouteTransitionEvent.RouteTransitionType.ALTERNATIVE_ROUTE
            else -> throw IllegalArgumentException("Unknown RouteType: $this")
        }

    /**
     * Holds the logging tag shared by every warning in this class.
     */
    companion object {
        /**
         * The tag is the reporter's KClass, passed as-is to Logger.w.
         */
        val TAG = RouteTelemetryReporter::class
    }
}
