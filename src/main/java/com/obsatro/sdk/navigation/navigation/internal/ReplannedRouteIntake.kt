/*
 * Takes the replanned route waiting in the shared route plan state and, if the acceptance
 * specification accepts it, applies it, publishes route events and posts telemetry. If it is not
 * accepted, the route is dropped and the rejection is reported. Before the check, a recorded
 * proposed route may be promoted into the pending trigger, depending on the acceptance mode. An
 * accepted route takes one of two paths. It either updates the active route in place, or it
 * switches to a different route and removes the old active and proposed routes. Both paths mutate
 * routePlanState, so several values must be read before consumeReplannedRoute and setRoutePlan
 * overwrite them.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.activeRoute
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstBackToRouteFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult
import com.obsatro.sdk.navigation.orchestrator.domain.replan.RouteUpdatePublisher
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.BetterFound
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.Blockage
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.Increment
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.Invalidated
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.LanguageChange
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.OutOfRange
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason.Refresh
import com.obsatro.sdk.navigation.replanning.hasLostDrivenHistory
import com.obsatro.sdk.navigation.replannedRouteComputationSource
import com.obsatro.sdk.navigation.routecomparison.findForkPoints
import com.obsatro.sdk.navigation.routecomparison.projectedStateOfChargeLowerThanRequired
import com.obsatro.sdk.navigation.telemetry.BetterRouteProposalRemovedReason
import com.obsatro.sdk.navigation.telemetry.RouteAppliedReason
import com.obsatro.sdk.navigation.telemetry.RouteReplanResultEvent
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.telemetry.Telemetry

/**
 * Used as a function of session, snapshot and publisher. It returns null when no replanned route
 * is pending, and Unit once a pending route has been handled, whether it was accepted or rejected.
 * The coordinator supplies the acceptance object whose members are used inside invoke.
 */
internal class ReplannedRouteIntake(
    val replanHandler: ReplanCoordinator,
) : (NavigationSnapshotFactory, NavigationSnapshot, EventPublisher<Event>) -> Unit? {
    /**
     * Snapshots are created from the session at each step instead of being reused, so each one
     * reflects the state mutated earlier in the same call.
     */
    override fun invoke(
        session: NavigationSnapshotFactory,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ): Unit? {
        // The route plan state is shared, and the steps below read and rewrite it in a fixed
        // order.
        val routePlanState = session.context.routePlanState
        // Read before a proposed route may be promoted below, so it holds the trigger from before
        // this call. Its route later becomes currentReplannedRoute, which is used for preview
        // events and for deviation telemetry.
        val replannedRoute = routePlanState.pendingTrigger
        val recorded = routePlanState.pendingReplannedRoute
        if (recorded != null) {
            // Promotion depends on reason and mode. BetterFound needs Automatic mode. OutOfRange
            // and Blockage need any mode but Manual. Refresh needs the maintaining toggle and a
            // matching transitionedTo type. For example, under UnreachableOnly a Blockage proposal
            // is promoted but a BetterFound one is not.
            val acceptanceMode = session.context.settingsState.acceptanceMode
            // Proposed routes allowed by the acceptance mode are taken over automatically
            val acceptable =
                when (val reason = recorded.replanningReason) {
                    is BetterFound -> acceptanceMode == BetterProposalAcceptanceMode.Automatic
                    is OutOfRange, is Blockage -> acceptanceMode != BetterProposalAcceptanceMode.Manual
                    is Refresh -> {
                        // A Refresh with the toggle off, or with no transitionedTo, yields false
                        // through the elvis fallback.
                        FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature) &&
                            reason.transitionedTo?.let {
                                when (acceptanceMode) {
                                    // Automatic mode accepts a refresh that turned the route into
                                    // a Better, AvoidBlockage or WithinRange type.
                                    BetterProposalAcceptanceMode.Automatic ->
                                        it is RouteType.Better ||
                                            it is RouteType.AvoidBlockage ||
                                            it is RouteType.WithinRange
                                    // UnreachableOnly mode leaves out Better, so only routes that
                                    // avoid a blockage or restore range are taken. Any other mode
                                    // accepts nothing.
                                    BetterProposalAcceptanceMode.UnreachableOnly ->
                                        it is RouteType.AvoidBlockage ||
                                            it is RouteType.WithinRange
                                    else -> false
                                }
                            } ?: false
                    }
                    else -> {
                        // Any other reason is logged and not promoted, so the recorded proposal
                        // stays where it is.
                        Logger.w(ReplanCoordinator.classRef) { "Invalid proposed route replanning reason: ${recorded.replanningReason}" }
                        false
                    }
                }
            // Promotion overwrites any trigger that was already pending and tags it AUTOMATIC.
            // That tag later maps to RouteAppliedReason.Automatic and enables the events gated on
            // AUTOMATIC.
            if (acceptable) {
                routePlanState.pendingTrigger =
                    PendingReplannedRoute(
                        replannedRoute = recorded,
                        routeAppliedReason = LaneChangeMode.AUTOMATIC,
                    )
            }
        }

        // Returns null without changing anything when neither a pending trigger nor a promoted
        // proposal exists.
        val newReplannedRoute =
            routePlanState.pendingTrigger ?: return null
        // This is null when no trigger was pending before this call, for example when
        // newReplannedRoute came only from promotion.
        val currentReplannedRoute = replannedRoute?.replannedRoute

        // The rest runs with the acceptance object as the implicit receiver.
        with(replanHandler.replannedRouteAcceptance) {
            Logger.v(ReplanCoordinator.classRef) { "handleReplannedRoute()" }

            // The specification is evaluated after promotion. Any result other than Accepted goes
            // to the rejection branch at the end.
            when (val result = replannedRouteAcceptanceSpecification.isSatisfiedBy(session.createSnapshot())) {
                is ReplannedRouteAcceptanceResult.Accepted -> {
                    Logger.d(ReplanCoordinator.classRef) { "intakeReplannedRoute()" }

                    // Incremental updates don't produce a route replan event
                    if (newReplannedRoute.replannedRoute.replanningReason !is Increment) {
                        // These telemetry inputs are gathered before the state is rewritten below,
                        // so they describe the route that is being replaced.
                        val previousRoute = routePlanState.currentRoute
                        val routeProgress = routePlanState.currentRouteProgress
                        val laneGuidance = routePlanState.announcementQueue.laneGuidancePair
                        val routeAppliedReason = newReplannedRoute.routeAppliedReason
                        val computationSource = session.createSnapshot().replannedRouteComputationSource()
                        // The distance comes from the last recorded timestamp and is zero when no
                        // timestamps exist.
                        val distanceSinceReplan = session.context.timeState.timestamps.lastOrNull()?.travelledDistance ?: Distance.ZERO
                        val isProjectedStateOfChargeLowerThanRequired = newReplannedRoute.replannedRoute.route.projectedStateOfChargeLowerThanRequired()

                        // A failure while building or posting the event is logged and swallowed,
                        // so telemetry cannot stop the intake.
                        try {
                            Telemetry.post(
                                RouteEventFactory.buildRouteReplanEvent(
                                    timestampMs = navigationTelemetryClient.timeProvider.currentTimeMillis(),
                                    route = previousRoute,
                                    resultingRoute = newReplannedRoute.replannedRoute.route,
                                    routeProgress = routeProgress,
                                    reason = newReplannedRoute.replannedRoute.replanningReason.toRouteReplanReason(),
                                    routeAppliedReason =
                                        when (routeAppliedReason) {
                                            // Maps the three applied modes one to one onto the
                                            // telemetry reasons.
                                            LaneChangeMode.AUTOMATIC -> RouteAppliedReason.Automatic
                                            LaneChangeMode.DECIDE_BY_STEERING -> RouteAppliedReason.DecideBySteering
                                            LaneChangeMode.MANUAL -> RouteAppliedReason.Manual
                                        },
                                    laneGuidance = laneGuidance,
                                    distanceSinceReplan = distanceSinceReplan,
                                    routeDataSource = computationSource?.toDataSource(),
                                    isProjectedStateOfChargeLowerThanRequired = isProjectedStateOfChargeLowerThanRequired,
                                ),
                            )
                        } catch (t: Throwable) {
                            Logger.w(ReplanCoordinator.classRef) { "Failed to post route replan event: $t" }
                        }
                    }

                    // The non-null assertion requires an active plan state. Without one it throws
                    // before any route state is changed.
                    val activeRoute = routePlanState.currentPlanState!!.route
                    // True selects the in-place update path. With the maintaining toggle on, this
                    // means the new route has the active route's id, such as a refreshed active
                    // route. With the toggle off, it means the reason's class is one of those
                    // RouteUpdatePublisher lists.
                    val routeReplannedEventType =
                        if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
                            newReplannedRoute.replannedRoute.route.id == activeRoute.id
                        } else {
                            RouteUpdatePublisher.replanningReasonClasses.any {
                                it.isInstance(newReplannedRoute.replannedRoute.replanningReason)
                            }
                        }
                    if (routeReplannedEventType) {
                        Logger.i(ReplanCoordinator.classRef) { "Intake route with id: ${newReplannedRoute.replannedRoute.route.id} and reason ${newReplannedRoute.replannedRoute.replanningReason}" }

                        // Read before consumeReplannedRoute, which may change the proposed route
                        // and alternatives. The before and after values are then handed to
                        // handleRouteUpdate.
                        val previousReplannedRoute = routePlanState.replannedRoute
                        val previousAlternativeRoute = routePlanState.proposedAlternatives.firstOrNull()
                        // The returned plan is passed on as the new proposed route when a refresh
                        // is reconciled below.
                        val routePlanOnHold = routePlanState.consumeReplannedRoute()
                        val newAlternativeRoute = routePlanState.proposedAlternatives.firstOrNull()
                        val newRoutePlan =
                            RoutePlan(
                                newReplannedRoute.replannedRoute.route,
                                newReplannedRoute.replannedRoute.routePlanningOptions,
                            )
                        // Check for lost history; the new route might not contain the points the user has already driven.
                        val hasLostDrivenHistory =
                            newReplannedRoute.replannedRoute.route.hasLostDrivenHistory(routePlanState.currentRoute)
                        // If driven history was lost, progress restarts at the beginning of the
                        // new route. Otherwise progress is reused from a tracked state with the
                        // same id, and built fresh when no such state exists.
                        val routeProgress =
                            if (hasLostDrivenHistory) {
                                newRoutePlan.route.buildRouteProgress()
                            } else {
                                routePlanState.findStateByRouteId(newRoutePlan.route.id)?.routeProgress
                                    ?: newRoutePlan.route.buildRouteProgress()
                            }
                        // The plan is set before the event is published, so listeners see the new
                        // route already active.
                        routePlanState.setRoutePlan(newRoutePlan, routeProgress)
                        // Only Refresh and Increment convert to an update reason. Any other reason
                        // throws IllegalArgumentException out of invoke after the plan has already
                        // been set.
                        publisher.publish(
                            RouteUpdatedEvent(
                                route = newReplannedRoute.replannedRoute.route,
                                reason =
                                    when (newReplannedRoute.replannedRoute.replanningReason) {
                                        is Refresh -> RouteUpdatedReason.Refresh()
                                        is Increment -> RouteUpdatedReason.Increment()
                                        else ->
                                            throw IllegalArgumentException(
                                                "RouteReplanningReason ${newReplannedRoute.replannedRoute.replanningReason} " +
                                                    "cannot be converted to RouteUpdatedReason.",
                                            )
                                    },
                            ),
                        )

                        // Only refreshes reconcile the proposal and alternatives and update
                        // consumption telemetry. Increments stop after the event.
                        if (newReplannedRoute.replannedRoute.replanningReason is RouteReplanningReason.Refresh) {
                            handleRouteUpdate(
                                oldProposedRoute = previousReplannedRoute,
                                newProposedRoute = routePlanOnHold,
                                currentRoute = routePlanState.currentRoute,
                                progress = routePlanState.currentRouteProgress,
                                publisher = publisher,
                                newAlternative = newAlternativeRoute,
                                oldAlternative = previousAlternativeRoute,
                            )
                            // A new snapshot is taken so telemetry sees the plan set above.
                            val snapshot = session.createSnapshot()
                            val newRoute = newReplannedRoute.replannedRoute.route
                            val routeProgressForNewActiveRoute =
                                routePlanState.findStateByRouteId(newRoute.id)?.routeProgress ?: newRoute.buildRouteProgress()

                            consumptionAnnotationTelemetryHandler.apply {
                                val hasActiveRoute = telemetrySession.routeState

                                // When the telemetry route state is flagged active, its route is
                                // replaced and the flag cleared before the update is posted.
                                if (hasActiveRoute.isActive) {
                                    hasActiveRoute.route = newRoute
                                    hasActiveRoute.isActive = false
                                }
                                postRouteUpdate(newRoute, routeProgressForNewActiveRoute, snapshot)
                            }
                        }
                    } else {
                        // Switch path: the old route, proposal, route states and stops are all
                        // captured before consumption and setRoutePlan replace them.
                        val previousRoute = routePlanState.currentRoute
                        val previousReplannedRoute = routePlanState.replannedRoute
                        // These are the routes known before the switch. Their ids decide below
                        // whether the new route is announced as added or as updated.
                        val previousAlternativeRoutes = routePlanState.routeStates.map { it.route }
                        val routePlanOnHold = routePlanState.consumeReplannedRoute()
                        val currentRouteProgress = routePlanState.currentRouteProgress
                        // The distance along the old active route is later subtracted from a fork
                        // offset to get the distance still ahead.
                        val distanceAlongActiveRoute = currentRouteProgress.distanceAlongRoute

                        val newRoutePlan =
                            RoutePlan(
                                newReplannedRoute.replannedRoute.route,
                                newReplannedRoute.replannedRoute.routePlanningOptions,
                            )
                        // Captured so the stop lists before and after the switch can be compared
                        // by id.
                        val previousRouteStops = routePlanState.waypointTracker.routeStops

                        // Progress is reused when the new route was already tracked, for example
                        // as an alternative, and is otherwise built from the route's start.
                        routePlanState.setRoutePlan(
                            newRoutePlan,
                            routePlanState.findStateByRouteId(newRoutePlan.route.id)?.routeProgress ?: newRoutePlan.route.buildRouteProgress(),
                        )

                        // Lane guidance belongs to the old route, so both fields are cleared.
                        routePlanState.announcementQueue.laneGuidancePair = null
                        routePlanState.announcementQueue.laneGuidance = null

                        // The membership test uses equality against newly built reason instances.
                        // It is true only when the reason equals one of them and the route was
                        // applied automatically.
                        val shouldReportProposedRoutePreviewEvents = newReplannedRoute.replannedRoute.replanningReason in
                            listOf(
                                OutOfRange(),
                                BetterFound(),
                                Blockage(),
                            ) && newReplannedRoute.routeAppliedReason == LaneChangeMode.AUTOMATIC

                        if (shouldReportProposedRoutePreviewEvents) {
                            // Republishes the previous pending trigger's route as an update,
                            // unless it was invalidated. A reason other than Refresh or Increment
                            // throws here.
                            currentReplannedRoute
                                ?.takeIf { it.replanningReason !is Invalidated }
                                ?.let {
                                    publisher.publish(
                                        RouteUpdatedEvent(
                                            route = it.route,
                                            reason =
                                                when (val reason = it.replanningReason) {
                                                    is Refresh -> RouteUpdatedReason.Refresh()
                                                    is Increment -> RouteUpdatedReason.Increment()
                                                    else ->
                                                        throw IllegalArgumentException(
                                                            "RouteReplanningReason $reason " +
                                                                "cannot be converted to RouteUpdatedReason.",
                                                        )
                                                },
                                        ),
                                    )
                                }

                            // Falls back to the old active route when no trigger was pending
                            // before this call.
                            val previousRouteFromReportRouteDeviationOption =
                                currentReplannedRoute?.route ?: previousRoute

                            // Reports the proposal against the previous route and the progress on
                            // the old active route.
                            navigationTelemetryClient.reportBetterRouteProposal(
                                previousRouteFromReportRouteDeviationOption,
                                currentRouteProgress,
                                newReplannedRoute.replannedRoute.route,
                            )
                        }

                        // An unknown id announces the route as added, using the current plan
                        // state's options. A known id applied automatically is announced as a
                        // Refresh update that carries transitionedTo when present. A known id
                        // applied any other way gets neither event.
                        if (!previousAlternativeRoutes.map { it.id }.contains(newReplannedRoute.replannedRoute.route.id)) {
                            // Throws IllegalArgumentException with this message if no plan state
                            // is set.
                            val currentPlanState =
                                requireNotNull(routePlanState.currentPlanState) {
                                    "Trip session does not contain an active route."
                                }
                            publisher.publish(
                                RouteAddedEvent(
                                    route = newReplannedRoute.replannedRoute.route,
                                    options = currentPlanState.routePlanningOptions,
                                    reason = with(ReplanningReasonMapper) { newReplannedRoute.replannedRoute.replanningReason.toRouteAddedReason() },
                                ),
                            )
                        } else if (newReplannedRoute.routeAppliedReason == LaneChangeMode.AUTOMATIC) {
                            publisher.publish(
                                RouteUpdatedEvent(
                                    route = newReplannedRoute.replannedRoute.route,
                                    reason =
                                        (newReplannedRoute.replannedRoute.replanningReason as? Refresh)
                                            ?.transitionedTo
                                            ?.let { RouteUpdatedReason.Refresh(it) }
                                            ?: RouteUpdatedReason.Refresh(),
                                ),
                            )
                        }

                        // Published on every switch, after the added or updated event.
                        publisher.publish(ActiveRouteChanged(newReplannedRoute.replannedRoute.route))

                        // If the stops changed, the replan handler is used. If they are the same,
                        // a final update is posted for the old route, the charge state is saved,
                        // and telemetry is pointed at the new route, in that order.
                        if (!routeStopsEqual(routePlanState.waypointTracker.routeStops, previousRouteStops)) {
                            consumptionAnnotationTelemetryHandler.onRouteReplanned(
                                snapshot = session.createSnapshot(),
                                newRoute = newReplannedRoute.replannedRoute.route,
                                oldRoute = previousRoute,
                                oldRouteProgress = currentRouteProgress,
                            )
                        } else {
                            consumptionAnnotationTelemetryHandler.apply {
                                val snapshot = session.createSnapshot()
                                val newRoute = newReplannedRoute.replannedRoute.route

                                postRouteUpdate(previousRoute, currentRouteProgress, snapshot)
                                saveChargeState(snapshot)
                                telemetrySession.routeState.route = newRoute
                            }
                        }

                        // The old active route is always reported removed on the switch path.
                        Logger.i(ReplanCoordinator.classRef) { "The old active route (${previousRoute.id}) is removed because it is replaced with the new route (${newReplannedRoute.replannedRoute.route.id})." }
                        publisher.publish(
                            RouteRemovedEvent(
                                route = previousRoute,
                                reason = RouteRemovedReason.AutomaticReplan(),
                            ),
                        )

                        // Since && binds tighter than ||, proposals are cleared when all three
                        // hybrid toggles are off or the reason is not Invalidated. For example,
                        // with continuous replanning on and an Invalidated reason, the else branch
                        // keeps and reconciles the proposal.
                        if (!FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature) &&
                            !FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature) &&
                            !FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature) ||
                            newReplannedRoute.replannedRoute.replanningReason !is Invalidated
                        ) {
                            // Clears the proposed route, pending plan, recorded proposal and
                            // alternatives together.
                            routePlanState.replannedRoute = null
                            routePlanState.pendingPlanState = null
                            routePlanState.pendingReplannedRoute = null
                            routePlanState.proposedAlternatives = emptyList()

                            // The old proposal is removed unless it is the route that just became
                            // active.
                            previousReplannedRoute
                                ?.route
                                ?.takeIf {
                                    // Skipped when the new active route is the old proposed route
                                    it.id != newReplannedRoute.replannedRoute.route.id
                                }?.let { oldProposedRoute ->
                                    val forkPoints =
                                        findForkPoints(previousRoute, oldProposedRoute)
                                    // The remaining distance to the first fork point. For example,
                                    // a fork at 5 km with 3 km driven gives 2 km. With no fork
                                    // points the offset is zero, so the result is the negative of
                                    // the driven distance.
                                    val realDistance =
                                        (forkPoints?.first?.routeOffset ?: Distance.ZERO) - distanceAlongActiveRoute
                                    navigationTelemetryClient.reportBetterRouteProposalRemoved(
                                        oldProposedRoute,
                                        BetterRouteProposalRemovedReason.DEVIATION,
                                        realDistance,
                                    )
                                    Logger.i(ReplanCoordinator.classRef) { "The old proposed route (${oldProposedRoute.id}) is removed because the new route (${newReplannedRoute.replannedRoute.route.id}) is set as active." }
                                    publisher.publish(
                                        RouteRemovedEvent(
                                            route = oldProposedRoute,
                                            reason = RouteRemovedReason.AutomaticReplan(),
                                        ),
                                    )
                                }
                        } else {
                            // The proposal state is kept and reconciled, and no alternatives are
                            // passed.
                            handleRouteUpdate(
                                oldProposedRoute = previousReplannedRoute,
                                newProposedRoute = routePlanOnHold,
                                currentRoute = routePlanState.currentRoute,
                                progress = routePlanState.currentRouteProgress,
                                publisher = publisher,
                                newAlternative = null,
                                oldAlternative = null,
                            )
                        }
                    }

                    // A language change is published only when the new options carry a language
                    // tag.
                    if (newReplannedRoute.replannedRoute.replanningReason is LanguageChange) {
                        newReplannedRoute.replannedRoute.routePlanningOptions.guidanceOptions
                            ?.language
                            ?.let { languageTag ->
                                publisher.publish(LanguageChangedEvent(languageTag))
                            }
                    }

                    Logger.d(ReplanCoordinator.classRef) { "intakeReplannedRoute(): intake completed" }

                    // A success event is posted for every accepted route, after all state changes
                    // and events. A failure to post it is only logged.
                    try {
                        Telemetry.post(
                            RouteReplanResultEvent(
                                navigationTelemetryClient.timeProvider.currentTimeMillis(),
                                RouteReplanResultEvent.ReplanResultType.SUCCESS,
                            ),
                        )
                    } catch (t: Throwable) {
                        Logger.w(ReplanCoordinator.classRef) { "Failed to post RouteReplanSucceededEvent: $t" }
                    }
                }
                else -> {
                    // Clearing the trigger keeps a rejected route from being evaluated again. The
                    // recorded proposal is not cleared here.
                    routePlanState.pendingTrigger = null
                    // Only a Rejected result is reported with details. Any other non-accepted
                    // result gets just the failure event.
                    if (result is ReplannedRouteAcceptanceResult.Rejected) {
                        navigationTelemetryClient.reportRouteReplanRejected(
                            newReplannedRoute.replannedRoute.replanningReason,
                            result,
                            additionalTravelTime = null,
                            additionalLength = null,
                            originalRemainingDuration = null,
                            originalRemainingLength = null,
                            originalRouteComputationSource = session.createSnapshot().activeRoute()?.computationSource,
                            replannedRouteComputationSource = newReplannedRoute.replannedRoute.route.computationSource,
                        )
                    }

                    try {
                        Telemetry.post(
                            RouteReplanResultEvent(
                                navigationTelemetryClient.timeProvider.currentTimeMillis(),
                                RouteReplanResultEvent.ReplanResultType.FAILURE,
                            ),
                        )
                    } catch (t: Throwable) {
                        Logger.w(ReplanCoordinator.classRef) { "Failed to post RouteReplanFailedEvent: $t" }
                    }
                }
            }
        }
        // Unit marks that a pending route was handled, as opposed to the null returned when none
        // was pending.
        return Unit
    }
}

/**
 * Two stop lists are equal when they hold the same stops, by id, in the same order.
 */
private fun routeStopsEqual(routeStops: List<RouteStop>, otherRouteStops: List<RouteStop>): Boolean =
    routeStops.map { it.id } == otherRouteStops.map { it.id }
