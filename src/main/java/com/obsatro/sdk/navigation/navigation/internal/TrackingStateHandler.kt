/*
 * Asks the route tracking engine which routes the current snapshot still follows, then updates the
 * shared route plan state in `session.context` and publishes events from that answer. An empty set
 * of followed routes marks a deviation from the active route. A proposed route that is no longer
 * followed is removed, and every pending proposal is cleared. A proposal that is still followed
 * after the active route is left is queued as a pending switch. The `routeChanged` flag lasts
 * between calls, so deviation handling runs only on the call where a deviation begins.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.featuretoggle.AudibleLaneGuidanceFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.LaneUpdateType
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.routecomparison.findForkPoints
import com.obsatro.sdk.navigation.telemetry.BetterRouteProposalRemovedReason
import com.obsatro.sdk.navigation.telemetry.DeviationEvent
import com.obsatro.sdk.navigation.tracking.RouteTrackingState
import com.obsatro.sdk.telemetry.Telemetry

/**
 * Used as a plain function of (session factory, snapshot, publisher), and returns the engine's
 * tracking state wrapped in a `Result`.
 */
internal class TrackingStateHandler(
    private val navigationComponents: NavigationComponents
) : (
    NavigationSnapshotFactory,
    NavigationSnapshot,
    EventPublisher<Event>
) -> Result<RouteTrackingState> {

    override fun invoke(
        session: NavigationSnapshotFactory,
        snapshot: NavigationSnapshot,
        eventPublisher: EventPublisher<Event>
    ): Result<RouteTrackingState> =
        runCatching {
            // Only exceptions from this engine query become a failed `Result`; anything thrown
            // inside `onSuccess` escapes `invoke`.
            navigationComponents.engineInvoker.engineRegistry.routeTrackingEngine.obtainTrackingStates(snapshot)
        }.onSuccess { state ->
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationComponents.TAG,
                    LogLevel.VERBOSE,
                    "Handle route tracking states",
                    null
                )
            }

            val context = session.context
            context.serviceStatus.lastStatus = null
            val planState = context.routePlanState
            val wasRouteChanged = planState.routeChanged
            // No followed routes means a deviation. The flag is set and the trigger cleared only
            // on the first such call; later calls in the same deviation leave both as they are.
            val routeHolder = if (state.followedRoutes.isEmpty()) {
                if (!planState.routeChanged) {
                    planState.routeChanged = true
                    planState.pendingTrigger = null
                }
                RouteHolder()
            } else {
                planState.routeChanged = false
                val route = planState.currentPlanState?.route
                val proposedRoute = if (route != null) planState.getProposedRoute() else null

                // The proposal is tested first. If it is no longer followed, it goes into the
                // holder to be announced as removed, even when the active route is also
                // unfollowed.
                if (route != null && proposedRoute != null && proposedRoute.route.id !in state.followedRoutes.map { it.id }) {
                    RouteHolder(proposedRoute.route).also {
                        // Invalidate all proposals
                        planState.replannedRoute = null
                        planState.pendingPlanState = null
                        planState.pendingReplannedRoute = null
                        planState.proposedAlternatives = listOf()
                    }
                } else if (route != null && proposedRoute != null && route.id !in state.followedRoutes.map { it.id }) {
                     // The active route was left but the proposal is still followed, so a switch
                     // to it is queued. Which lane change mode applies is left to steering.
                     planState.apply {
                        pendingTrigger =
                           PendingReplannedRoute(proposedRoute, LaneChangeMode.DECIDE_BY_STEERING)
                    }
                    RouteHolder()
                } else {
                    RouteHolder()
                }
            }

            if (routeHolder.route != null) {
                val proposedRoute = routeHolder.route!!
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        NavigationComponents.TAG,
                        LogLevel.INFO,
                        "The proposed route (${proposedRoute.id} is removed because there was a deviation from it.",
                        null
                    )
                }
                eventPublisher.publish(
                    RouteRemovedEvent(
                        route = proposedRoute,
                        reason = RouteRemovedReason.AutomaticReplan()
                    )
                )
                val forkPoints = findForkPoints(planState.currentRoute, proposedRoute)
                // With no fork point, the offset is zero, so any progress above zero counts as
                // past the fork. For example, a fork at 1200 m with progress at 1500 m is reported
                // with -300 m.
                val forkPointRouteOffset = forkPoints?.first?.routeOffset ?: Distance.ZERO
                if (forkPointRouteOffset < planState.currentRouteProgress.distanceAlongRoute) {
                    navigationComponents.navigationTelemetryClient.reportBetterRouteProposalRemoved(
                        proposedRoute,
                        BetterRouteProposalRemovedReason.PASSED_FORK_POINT,
                        forkPointRouteOffset - planState.currentRouteProgress.distanceAlongRoute
                    )
                }
            }
            // True only on the call where the deviation begins, so cancelling the replan and
            // sending deviation telemetry happen once per deviation.
            if (planState.routeChanged && !wasRouteChanged) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    val routePlan = planState.routePlan
                    Logger.__writeln_internal_do_not_use__(
                        NavigationComponents.TAG,
                        LogLevel.INFO,
                        "Deviation from the active route ${routePlan!!.route.id} detected",
                        null
                    )
                }
                // Any replanning already in progress is stopped once the active route has been
                // left.
                navigationComponents.routeReplanningClient.cancelReplanning()
                val telemetryClient = navigationComponents.navigationTelemetryClient
                val route = planState.routePlan!!.route
                val routeProgress = planState.currentRouteProgress
                val announcementQueue = planState.announcementQueue
                val currentLaneGuidance = announcementQueue.laneGuidancePair
                val instruction = announcementQueue.instruction
                val isScenarioStart =
                    announcementQueue.fullLaneGuidance?.laneUpdateType == LaneUpdateType.ScenarioStart
                // Reports whether any announcements are queued; a null list counts as none.
                val hasAnnouncements = !planState.announcementQueue.announcements.isNullOrEmpty()
                // A failure to post telemetry is logged and swallowed, so the state-updated event
                // below is still published.
                runCatching {
                    Telemetry.post(
                        DeviationEvent(
                            RouteEventFactory.buildRouteInfoWithGuidance(route, routeProgress, currentLaneGuidance, instruction),
                            telemetryClient.timeProvider.currentTimeMillis(),
                            isScenarioStart,
                            FeatureToggleController.isEnabled(AudibleLaneGuidanceFeature),
                            hasAnnouncements
                        )
                    )
                }.onFailure {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            NavigationTelemetryClient::class,
                            LogLevel.WARN,
                            "Failed to post deviation event: ${it.message}",
                            null
                        )
                    }
                }
            }
            eventPublisher.publish(RouteTrackingStateUpdated(state))
        }
            .onFailure {
                // On an engine failure, no plan state changes and no events are published; the
                // caller receives the failed `Result`.
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        NavigationComponents.TAG,
                        LogLevel.WARN,
                        "Failed to determine RouteTrackingStates - ${it.message}",
                        null
                    )
                }
            }
}
