/*
 * Turns the change from an old to a new proposed better route, and from an old to a new
 * alternative route, into route updated, added and removed events on a given publisher, and sends
 * matching telemetry reports. handleRouteUpdate tests its cases in a fixed order and returns after
 * the first that applies. It checks an unchanged proposal id first, then, only with
 * MaintainingBetterRouteProposalFeature on, moves between proposal and alternative, and last
 * removes the old proposal and adds the new one. publishBetterRouteProposed is the shared path for
 * announcing a proposal. All logging goes through the companion's log.
 */
package com.obsatro.sdk.navigation.orchestrator.domain.replan

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.navigation.internal.ConsumptionTelemetry
import com.obsatro.sdk.navigation.navigation.internal.ReplanningReasonMapper
import com.obsatro.sdk.navigation.navigation.internal.ReplanningState
import com.obsatro.sdk.navigation.navigation.internal.RouteAddedEvent
import com.obsatro.sdk.navigation.navigation.internal.RouteRemovedEvent
import com.obsatro.sdk.navigation.navigation.internal.RouteTelemetryReporter
import com.obsatro.sdk.navigation.navigation.internal.RouteUpdatedEvent
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.routecomparison.findForkPoints
import com.obsatro.sdk.navigation.telemetry.BetterRouteProposalRemovedReason
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route

/**
 * navigationTelemetryClient receives the transition, proposal-removed and proposal reports sent by
 * the methods below.
 */
internal class RouteUpdatePublisher(
    val navigationTelemetryClient: RouteTelemetryReporter,
    val replannedRouteAcceptanceSpecification: ReplannedRouteAcceptanceSpecification,
    val consumptionAnnotationTelemetryHandler: ConsumptionTelemetry
) {

    /**
     * Each old and new pair describes the state before and after one replanning step. Branch order
     * matters: if the same-id check came after the removal path, an unchanged proposal would be
     * removed and re-added instead of updated.
     */
    fun handleRouteUpdate(
        oldProposedRoute: ReplannedRoute?,
        newProposedRoute: ReplannedRoute?,
        currentRoute: Route,
        progress: RouteProgress,
        publisher: EventPublisher<Event>,
        newAlternative: ReplanningState?,
        oldAlternative: ReplanningState?
    ) {
        // A matching id means the proposal was refreshed in place, so only a RouteUpdatedEvent is
        // published and nothing is removed.
        if (newProposedRoute != null && oldProposedRoute != null && newProposedRoute.route.id == oldProposedRoute.route.id) {
            if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
                val newRoute = newProposedRoute.route
                val oldRoute = oldProposedRoute.route
                // With the feature on, an update that is not strictly newer is dropped without an
                // event. Example: old lastUpdate 1000 ms and new 1000 ms skips the update, while
                // new 1500 ms publishes it.
                if (newRoute.modificationHistory.lastUpdate.timestampInMillis <= oldRoute.modificationHistory.lastUpdate.timestampInMillis) {
                    log(LogLevel.INFO) { "The new proposed route (id=${newProposedRoute.route.id}) is not newer than the old one (id=${oldProposedRoute.route.id}). skipping update" }
                    return
                }
            }

            log(LogLevel.INFO) { "Proposed route (id=${newProposedRoute.route.id}) is updated" }
            // Only a Refresh reason can carry a transitionedTo route type. Every other replanning
            // reason yields a plain Refresh without one.
            val reason = when (val replanningReason = newProposedRoute.replanningReason) {
                is RouteReplanningReason.Refresh -> {
                    replanningReason.transitionedTo?.let { RouteUpdatedReason.Refresh(it) } ?: RouteUpdatedReason.Refresh()
                }

                else -> RouteUpdatedReason.Refresh()
            }

            publisher.publish(
                RouteUpdatedEvent(
                    newProposedRoute.route,
                    reason
                )
            )
            return
        }

        if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
            // The proposal vanished while an alternative exists. A matching id means the proposal
            // was demoted to the alternative. A mismatch is only logged, and the early return
            // means no event is published at all.
            if (newProposedRoute == null && oldProposedRoute != null && newAlternative != null) {
                if (oldProposedRoute.route.id == newAlternative.route.id) {
                    val reason = RouteUpdatedReason.Refresh(RouteType.Alternative())
                    publisher.publish(
                        RouteUpdatedEvent(
                            newAlternative.route,
                            reason
                        )
                    )
                    navigationTelemetryClient.reportBetterRouteTransition(RouteType.Better(), RouteType.Alternative())
                    log(LogLevel.INFO) { "The old proposed route (id=${oldProposedRoute.route.id}) is transitioned to alternative." }
                } else {
                    log(LogLevel.ERROR) { "Invalid state: old proposed route (id=${oldProposedRoute.route.id}) doesn't match new alternative (id=${newAlternative.route.id})" }
                }
                return
            }
            // A proposal appeared while the alternative vanished. A matching id means the former
            // alternative was promoted, and any other id means it was replaced.
            if (newProposedRoute != null && oldAlternative != null && newAlternative == null) {
                val newRoute = newProposedRoute.route
                if (newRoute.id == oldAlternative.route.id) {
                    // The route type the former alternative takes follows from why the new route was planned.
                    val planningReason = newRoute.planningReason
                    // Any other planning reason throws IllegalArgumentException out of
                    // handleRouteUpdate before an event is published.
                    val proposal: RouteType.Proposal = when (planningReason) {
                        PlanningReason.BetterProposal -> RouteType.Better()
                        PlanningReason.Blockage -> RouteType.AvoidBlockage()
                        PlanningReason.OutOfRange -> RouteType.WithinRange()
                        else -> throw IllegalArgumentException("Unsupported planning reason: $planningReason")
                    }
                    val reason = RouteUpdatedReason.Refresh(proposal)
                    // A telemetry failure is only logged, so the update event below is still
                    // published.
                    runCatching {
                        navigationTelemetryClient.reportBetterRouteTransition(RouteType.Alternative(), RouteType.Better())
                    }.onFailure {
                        log(LogLevel.WARN) { "Failed to post BetterRouteTransitionEvent: $it" }
                    }
                    log(LogLevel.INFO) { "The old alternative route (id=${oldAlternative.route.id}) is transitioned to proposal." }
                    publisher.publish(
                        RouteUpdatedEvent(
                            newRoute,
                            reason
                        )
                    )
                } else {
                    // The replaced alternative is removed first, then the new proposal is
                    // announced through the shared add path.
                    log(LogLevel.INFO) { "The old alternative route (id=${oldAlternative.route.id}) was replaced with new proposal (id=${newRoute.id})." }
                    publisher.publish(
                        RouteRemovedEvent(
                            oldAlternative.route,
                            RouteRemovedReason.AutomaticReplan()
                        )
                    )
                    publishBetterRouteProposed(newProposedRoute, progress, publisher, currentRoute)
                }
                return
            }
            // This is reached only with no old proposal, because the branch above returns for that
            // case whenever a new alternative exists. The alternative is updated only when its
            // lastUpdate is strictly later.
            if (newProposedRoute == null && oldAlternative != null && newAlternative != null) {
                if (newAlternative.route.modificationHistory.lastUpdate.timestampInMillis >
                    oldAlternative.route.modificationHistory.lastUpdate.timestampInMillis) {

                    log(LogLevel.INFO) { "The old alternative route (id=${oldAlternative.route.id}) was updated." }
                    publisher.publish(
                        RouteUpdatedEvent(
                            newAlternative.route,
                            RouteUpdatedReason.Refresh()
                        )
                    )
                } else {
                    log(LogLevel.INFO) { "The new alternative route (id=${newAlternative.route.id}) is not newer than the old one (id=${oldAlternative.route.id}). skipping update." }
                }

                return
            }
            // The alternative vanished with no new proposal, because a new proposal was handled by
            // the branch above.
            if (oldAlternative != null && newAlternative == null) {
                log(LogLevel.INFO) { "The old alternative route (id=${oldAlternative.route.id}) was removed." }

                publisher.publish(
                    RouteRemovedEvent(
                        oldAlternative.route,
                        RouteRemovedReason.AutomaticReplan()
                    )
                )

                return
            }
        }

        // This is reached with the feature off or when no earlier branch matched. The old proposal
        // is removed both when it is replaced and when it is simply dropped.
        if (oldProposedRoute != null) {
            oldProposedRoute.also {
                if (newProposedRoute != null) {
                    log(LogLevel.INFO) {
                        "The old proposed route (id=${it.route.id}) is removed because it " +
                            "is replaced with the new proposed route (id=${newProposedRoute.route.id})."
                    }
                } else {
                    log(LogLevel.INFO) { "The old proposed route (id=${it.route.id}) is removed because it is no longer valid." }
                }
            }.also {
                publisher.publish(
                    RouteRemovedEvent(
                        it.route,
                        RouteRemovedReason.AutomaticReplan()
                    )
                )

                // The reported distance is the first fork point's route offset minus the distance
                // driven. Example: a fork at 5 km after 3 km driven reports 2 km, and with no fork
                // it reports 0 minus 3 km, giving -3 km.
                val forkPoint = findForkPoints(currentRoute, oldProposedRoute.route)?.first
                navigationTelemetryClient.reportBetterRouteProposalRemoved(
                    oldProposedRoute.route,
                    BetterRouteProposalRemovedReason.NO_LONGER_BETTER,
                    (forkPoint?.routeOffset ?: Distance.ZERO) - progress.distanceAlongRoute
                )
            }
        }

        // Running after the removal above, this makes consumers see the old proposal removed
        // before the new one is added.
        if (newProposedRoute != null) {
            publishBetterRouteProposed(newProposedRoute, progress, publisher, currentRoute)
        }
    }

    /**
     * Maps the replanning reason to a RouteAddedReason and publishes a RouteAddedEvent carrying
     * the route's planning options. It then reports the proposal against currentRoute and
     * progress.
     */
    private fun publishBetterRouteProposed(
        route: ReplannedRoute,
        progress: RouteProgress,
        publisher: EventPublisher<Event>,
        currentRoute: Route,
    ) {
        val reason = with(ReplanningReasonMapper) { route.replanningReason.toRouteAddedReason() }

        log(LogLevel.INFO) {
            // The saving is the remaining time on the current route minus the proposal's travel
            // time. Example: 30 minutes remaining and a 25-minute proposal gives a 5-minute
            // difference.
            val msg = when (reason) {
                is RouteAddedReason.BetterRouteProposed -> {
                    "is ${progress.remainingTime - route.route.summary.travelTime} faster"
                }

                is RouteAddedReason.AvoidBlockage -> "is avoiding blockage on the current route"
                is RouteAddedReason.WithinRange -> "is within range"
                else -> "has unexpected added reason: $reason"
            }

            "Proposed better route (id=${route.route.id}) that $msg"
        }
        publisher.publish(
            RouteAddedEvent(
                route.route,
                route.routePlanningOptions,
                reason
            )
        )

        navigationTelemetryClient.reportBetterRouteProposal(currentRoute, progress, route.route)
    }

    internal companion object {
        /**
         * Passed as the tag for every log line this class writes.
         */
        val TAG = RouteUpdatePublisher::class
        val replanningReasonClasses = listOf(RouteReplanningReason.Refresh::class, RouteReplanningReason.Increment::class)

        /**
         * Writes the message to the logger only when [level] is loggable.
         */
        inline fun log(level: LogLevel, message: () -> String) {
            // Checking the level first means the message lambda, and any string building in it,
            // runs only when the level is loggable.
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(TAG, level, message(), null)
            }
        }
    }
}
