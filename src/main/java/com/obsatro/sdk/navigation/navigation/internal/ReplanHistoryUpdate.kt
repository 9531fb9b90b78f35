/*
 * Applies replanning results to the navigation session state and records a history entry for them.
 * When invoked, the first route may become the pending trigger route and the second the pending
 * replanned route. Each is taken only for certain replanning reasons, some gated by feature
 * toggles, and each has its depart instruction removed relative to current progress. The first
 * route then decides whether the history entry counts as a full replan or another action, and the
 * entry is appended through the owning ReplanningUtils. The routes list must not be empty, since
 * the history step reads its first element unconditionally.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstBackToRouteFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.navigation.internal.ReplanningUtils.Companion.withoutDepartInstruction
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteReplannerAction
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode

/**
 * Encapsulates a pending session update which adds history entries for replanning operations.
 *
 * @param owner The [ReplanningUtils] instance executing the update.
 * @param routes The list of routes produced by replanning.
 */
internal class ReplanHistoryUpdate(private val owner: ReplanningUtils, private val routes: List<ReplannedRoute>) : (NavigationSnapshotFactory, EventPublisher<Event>) -> Unit {

    override fun invoke(snapshotFactory: NavigationSnapshotFactory, publisher: EventPublisher<Event>) {
        /** Store the first route as the pending trigger route for the accepted replanning reasons. */
        routes.firstOrNull()?.takeIf {
            // Refresh, language change, increment and deviation always qualify, and invalidated
            // qualifies only when any one of the three hybrid online-first toggles is enabled;
            // every other reason leaves the pending trigger unassigned.
            when (it.replanningReason) {
                is RouteReplanningReason.Refresh,
                is RouteReplanningReason.LanguageChange,
                is RouteReplanningReason.Increment -> true

                is RouteReplanningReason.Invalidated ->
                    FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature) ||
                        FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature) ||
                        FeatureToggleController.isEnabled(HybridOnlineFirstBackToRouteFeature)

                is RouteReplanningReason.Deviation -> true

                else -> false
            }
        }?.let { replan ->
            snapshotFactory.context.routePlanState.pendingTrigger =
                PendingReplannedRoute(replan.withoutDepartInstruction(snapshotFactory), LaneChangeMode.AUTOMATIC)
        }

        /** Store the second route as the pending replanned route for the accepted replanning reasons. */
        routes.getOrNull(1)?.takeIf {
            // Index 1 is read with getOrNull, so a single-route list sets nothing here, and
            // refresh qualifies only while the better-route-proposal toggle is on.
            when (it.replanningReason) {
                is RouteReplanningReason.BetterFound,
                is RouteReplanningReason.OutOfRange,
                is RouteReplanningReason.Blockage -> true

                is RouteReplanningReason.Refresh ->
                    FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)

                else -> false
            }
        }?.let { replan ->
            snapshotFactory.context.routePlanState.pendingReplannedRoute =
                replan.withoutDepartInstruction(snapshotFactory)
        }

        val primaryReplan = routes.first()
        val replanningReason = primaryReplan.replanningReason
        val routeId = primaryReplan.route.id
        // Counts as full only when the route was not planned in Update reconstruction mode and has
        // not been modified since creation; a route with null planning options passes the first
        // test, because null differs from Update.
        val isFullReplan = primaryReplan.route.plannedWith?.reconstructionMode != ReconstructionMode.Update &&
            primaryReplan.route.modificationHistory.lastUpdate == primaryReplan.route.modificationHistory.creation

        val action: RouteReplannerAction = if (isFullReplan) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    ReplanningUtils.TAG,
                    LogLevel.INFO,
                    "Full replan entry added to history.",
                    null,
                )
            }
            RouteReplannerAction.FullReplan
        } else {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    ReplanningUtils.TAG,
                    LogLevel.INFO,
                    "Replanning entry added to history.",
                    null,
                )
            }
            RouteReplannerAction.Other
        }

        // The entry uses the first route's reason and id, even when a second route was also stored
        // as pending.
        owner.addHistoryEntry(
            snapshotFactory = snapshotFactory,
            reason = replanningReason,
            status = RouteReplanningStatus.Success(routeId, replannerAction = action),
        )
    }
}
