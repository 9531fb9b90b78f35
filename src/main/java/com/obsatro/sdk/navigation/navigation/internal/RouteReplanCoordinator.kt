/*
 * Turns route replanner responses into lists of ReplannedRoute for the navigation engine. A full
 * replan wraps the replanner's first route with the caller's reason. An update records the attempt
 * on the ReplanDecider, classifies the refreshed route as Refresh or Invalidated, picks planning
 * options and hands everything to buildReplannedRoutes. That method puts the updated main route
 * first and adds at most one second route as proposal. The second route is chosen from feature
 * toggles, the current road type, the trip snapshot's maintained proposal and sometimes an extra
 * updateAlternative call. Replanner failures come back as ReplanningFailure on the Left side, and
 * toggles are read on every call rather than cached.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.common.toEither
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.location.road.RoadType
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstContinuousReplanningFeature
import com.obsatro.sdk.navigation.featuretoggle.HybridOnlineFirstSynchronousFallbackFeature
import com.obsatro.sdk.navigation.maintainedRouteProposal
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteProposalSelector
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFailure
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.replanning.hasLostDrivenHistory
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.common.equalGeometryAfterForkingPoint
import com.obsatro.sdk.navigation.routereplanner.common.telemetry.RouteReplannerTelemetryClient
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import kotlin.reflect.KClass

/**
 * routeReplanner is called for fullReplan, update and updateAlternative. replanChecker has its
 * lastReplan written and its timeProvider read by updateRoutes. The constructor's timeProvider
 * only feeds the telemetry client.
 */
internal class RouteReplanCoordinator(
    val replanChecker: ReplanDecider,
    private val routeProposalSelector: RouteProposalSelector,
    val routeReplanner: RouteReplanner,
    timeProvider: SystemTimeProvider,
) {
    /**
     * Built once per coordinator from the constructor's time provider and exposed publicly.
     */
    val telemetryClient = RouteReplannerTelemetryClient(timeProvider)

    /**
     * Performs a full replan of the route.
     *
     * @param snapshot Current navigation state
     * @param reason Reason for replanning
     */
    fun replanFull(
        snapshot: NavigationSnapshot,
        reason: RouteReplanningReason,
    ): Either<RouteReplanningEngineFailure, List<ReplannedRoute>> {
        // The replanner's Result is turned into an Either so both outcomes can be matched
        // exhaustively in one when.
        return when (val replanResult = routeReplanner.fullReplan(snapshot).toEither()) {
            is Either.Left -> {
                // The failure carries the caller's reason, so the receiver knows which kind of
                // replan failed.
                Either.left(
                    RouteReplanningEngineFailure.ReplanningFailure(
                        replanResult.leftValue,
                        reason,
                    ),
                )
            }
            is Either.Right -> {
                val replannerResponse = replanResult.rightValue
                // Only the first returned route is used and any further routes are dropped; an
                // empty route list would make first() throw NoSuchElementException.
                Either.right(
                    listOf(
                        buildReplannedRoute(
                            mainRoute = replannerResponse.routes.first(),
                            reason = reason,
                            routePlanningOptions = replannerResponse.routePlanningOptions,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Updates existing routes without changing the route plan. Replan alternative is triggered as a post-process step.
     *
     * @param snapshot Current navigation state
     */
    fun updateRoutes(snapshot: NavigationSnapshot): Either<RouteReplanningEngineFailure, List<ReplannedRoute>> {
        val updateResult = routeReplanner.update(snapshot)
        // tripSnapshot must be non-null, otherwise !! throws; note that the replanner update above
        // has already run by then.
        val tripSnapshot = snapshot.tripSnapshot!!

        // The attempt is recorded before its outcome is checked, so failed and successful updates
        // alike become lastReplan, stamped with elapsed realtime and the id of the route active
        // when it was made.
        val lastReplan = ReplanAttempt(
            replanChecker.timeProvider.elapsedRealtime(),
            tripSnapshot.activeRoute.routePlan.route.id,
            updateResult,
        )
        replanChecker.lastReplan = lastReplan

        return when (val updateEither = updateResult.toEither()) {
            is Either.Left -> {
                // Update failures are always tagged Refresh, whatever caused them.
                Either.left(
                    RouteReplanningEngineFailure.ReplanningFailure(
                        updateEither.leftValue,
                        RouteReplanningReason.Refresh(),
                    ),
                )
            }
            is Either.Right -> {
                val replannerResponse = updateEither.rightValue
                val updatedRoutes = replannerResponse.routes
                val fromActiveRoute = tripSnapshot.activeRoute.routePlan.route
                val fromProposalRoute = updatedRoutes.first()
                // Invalidated needs three things together: a hybrid toggle on, a new route id, and
                // a different offline-ness. Example: the active route was computed offline and the
                // update returns an online route under a new id, giving Invalidated. With the same
                // id it stays Refresh even if the sources differ.
                val proposal = if ((
                        FeatureToggleController.isEnabled(
                            HybridOnlineFirstContinuousReplanningFeature,
                        ) ||
                            FeatureToggleController.isEnabled(HybridOnlineFirstSynchronousFallbackFeature)
                        ) &&
                    fromActiveRoute.id != fromProposalRoute.id &&
                    !isSameComputationSource(
                        fromActiveRoute,
                        fromProposalRoute,
                    )
                ) {
                    // Logged only on the Invalidated path; the Refresh path is silent.
                    log(LogLevel.INFO) { "Route update proposal became invalidated" }
                    RouteReplanningReason.Invalidated()
                } else {
                    RouteReplanningReason.Refresh()
                }

                // A plain refresh that kept the driven history keeps the active route's planning options
                val routePlanningOptions =
                    if (proposal == RouteReplanningReason.Refresh() && !updatedRoutes.first().hasLostDrivenHistory(fromActiveRoute)) {
                        tripSnapshot.activeRoute.routePlan.routePlanningOptions
                    } else {
                        // Here the options returned with the update are used, either for an
                        // Invalidated result or for a refresh whose driven history was lost. The
                        // test above compares by equals against a freshly built Refresh().
                        replannerResponse.routePlanningOptions
                    }
                Either.right(
                    buildReplannedRoutes(
                        snapshot = snapshot,
                        updatedRoutes = updatedRoutes,
                        proposal = proposal,
                        routePlanningOptions = routePlanningOptions,
                    ),
                )
            }
        }
    }

    /**
     * Expects a non-empty updatedRoutes and a non-null tripSnapshot; both are dereferenced without
     * checks. Returns the main route first, then at most one proposal route; nulls are dropped at
     * the end.
     */
    fun buildReplannedRoutes(
        snapshot: NavigationSnapshot,
        updatedRoutes: List<Route>,
        proposal: RouteReplanningReason,
        routePlanningOptions: RoutePlanningOptions,
    ): List<ReplannedRoute> {
        val mainRoute = buildReplannedRoute(
            mainRoute = updatedRoutes.first(),
            reason = proposal,
            routePlanningOptions = routePlanningOptions,
        )

        // Every route after the first is a candidate for the maintained proposal or for a new
        // proposal.
        val routeWithProposalMaintained = updatedRoutes.drop(1)

        val updatedMainRoute = mainRoute.route
        val currentMaintainedProposal = snapshot.tripSnapshot!!.maintainedRouteProposal?.routePlan?.route

        // find maintained proposal from the list of routes
        val (currentMaintainedProposalRoute, newOtherRoutes) = if (currentMaintainedProposal != null) {
            // A candidate counts as the returned maintained proposal only when the toggle is on,
            // its offline-ness matches, and it has the same id or the same geometry after the fork
            // from the new main route. With no maintained proposal, every candidate goes to the
            // others list.
            val maintainedProposal = mutableListOf<Route>()
            val others = mutableListOf<Route>()
            for (route in routeWithProposalMaintained) {
                // The toggle is re-read for every candidate inside the loop.
                val maintainProposalEnabled = FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)
                val routeReturnedPreviousProposal =
                    maintainProposalEnabled &&
                        isSameComputationSource(route, currentMaintainedProposal) &&
                        (
                            route.id == currentMaintainedProposal.id ||
                                route.equalGeometryAfterForkingPoint(currentMaintainedProposal, updatedMainRoute)
                        )
                if (routeReturnedPreviousProposal) {
                    maintainedProposal.add(route)
                } else {
                    others.add(route)
                }
            }
            maintainedProposal to others
        } else {
            emptyList<Route>() to routeWithProposalMaintained
        }

        val routePlan = RoutePlan(mainRoute.route, routePlanningOptions)
        // The selector judges the remaining candidates against the new main route's plan. If it
        // answers with the main route itself (same id), there is no new proposal.
        val selectedNewRoute = routeProposalSelector.select(routePlan, newOtherRoutes)
        val replannedNewProposal = if (selectedNewRoute.route.id != mainRoute.route.id) {
            selectedNewRoute
        } else {
            null
        }

        // Special case for MaintainingBetterRouteProposalFeature to preserve current maintained proposal
        // when routes are updated after having previously updated the current maintained proposal
        // update the currently maintained proposal as an alternative but preserve it as current proposal
        val updateReplannedProposal =
            if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature) &&
                proposal == RouteReplanningReason.Refresh()
            ) {
                // do not offer a new proposal while driving on a ramp
                val nearTopoS =
                    snapshot.locationSnapshot.locationContext.road?.roadType == RoadType.Ramp
                // On a ramp, new proposals are suppressed, but the maintained proposal can still
                // be refreshed by the branches below.
                val pseudoProposal = if (nearTopoS) {
                    null
                } else {
                    replannedNewProposal
                }
                // use the proposal from update routes if maintain proposal refresh
                val replannedCurrentProposal = currentMaintainedProposalRoute.firstOrNull()?.let { currentProposalUpdated ->
                    buildReplannedRoute(
                        mainRoute = currentProposalUpdated,
                        reason = currentProposalUpdated.planningReason.toReplanningReason(),
                        routePlanningOptions = routePlanningOptions,
                    )
                }

                // if no pseudo proposal or new proposal, then try to update alternative route for current proposal
                if (pseudoProposal == null && replannedCurrentProposal == null) {
                    // Neither a new proposal nor a returned maintained proposal exists, so the
                    // maintained proposal is refreshed separately by id. This only happens when
                    // its offline-ness matches the main route; with no maintained proposal the
                    // result is null.
                    val currentProposal = snapshot.tripSnapshot?.maintainedRouteProposal
                    currentProposal?.let { proposalRouteSnapshot ->
                        if (isSameComputationSource(proposalRouteSnapshot.routePlan.route, mainRoute.route)) {
                            when (
                                val updatedCurrentProposalResult =
                                    routeReplanner.updateAlternative(
                                        snapshot,
                                        proposalRouteSnapshot.routePlan.route.id,
                                    )
                            ) {
                                is Result.Success -> {
                                    // Only the first route of the updateAlternative response is
                                    // checked. It is dropped if any traffic section is a road
                                    // closure, or if the destination or any waypoint arrives with
                                    // energy below the charging thresholds.
                                    val updatedRouteProposal = updatedCurrentProposalResult.value().routes.first().let { route ->
                                        val chargeOptions = updatedCurrentProposalResult.value().routePlanningOptions.chargingOptions
                                        // Example: with minChargeAtDestination 10 and a
                                        // destination arrivalEnergy of 8, the route counts as out
                                        // of range. Without chargingOptions, the energy check is
                                        // skipped entirely.
                                        val alertInChargingOptions =
                                            chargeOptions != null &&
                                                (
                                                    (
                                                        route.destination.arrivalEnergy !=
                                                            null &&
                                                            route.destination.arrivalEnergy!! < chargeOptions.minChargeAtDestination
                                                    ) ||
                                                        route.waypoints.any {
                                                            it.arrivalEnergy != null &&
                                                                it.arrivalEnergy!! < chargeOptions.minChargeAtChargingStops
                                                        }
                                                )
                                        val isBlocked = route.sections.trafficSections.any { traffic ->
                                            traffic.simpleCategory == SimpleCategory.ROAD_CLOSURE
                                        }
                                        when {
                                            // Blockage is checked before range, so a route that is
                                            // both blocked and out of range only logs as blocked.
                                            isBlocked -> {
                                                log(LogLevel.INFO) { "Updated alternative ${route.id} is blocked" }
                                                null
                                            }
                                            alertInChargingOptions -> {
                                                log(LogLevel.INFO) { "Updated alternative ${route.id} is out of range" }
                                                null
                                            }
                                            else -> route
                                        }
                                    }

                                    // When the route was rejected above, this yields null and only
                                    // the main route is returned.
                                    updatedRouteProposal?.let {
                                        log(LogLevel.INFO) {
                                            "Successfully update alternative with id=${updatedRouteProposal.id}"
                                        }
                                        // A plain Refresh is used when the trip has no better
                                        // proposal; otherwise the refreshed route is flagged as an
                                        // Alternative.
                                        buildReplannedRoute(
                                            mainRoute = updatedRouteProposal,
                                            reason = if (snapshot.tripSnapshot!!.betterProposal == null) {
                                                RouteReplanningReason.Refresh()
                                            } else {
                                                RouteReplanningReason.Refresh(RouteType.Alternative())
                                            },
                                            routePlanningOptions = routePlanningOptions,
                                        )
                                    }
                                }

                                is Result.Failure -> {
                                    // A failed alternative update is only logged; the main route
                                    // is still returned, with no proposal beside it.
                                    log(LogLevel.WARN) {
                                        "Failed to update alternative route: ${updatedCurrentProposalResult.failure().message}"
                                    }
                                    null
                                }
                            }
                        } else {
                            log(LogLevel.INFO) {
                                "Skipping alternative update because refreshed route has different computation source than alternative route"
                            }
                            null
                        }
                    }
                } else if (pseudoProposal == null && replannedCurrentProposal != null) {
                    // if there is a better proposal but matching the existing one, then just provide update current replanned proposal.
                    val currentProposal = snapshot.tripSnapshot!!.maintainedRouteProposal!!.routePlan.route
                    // The maintained proposal came back among the candidates, so
                    // maintainedRouteProposal is known to be non-null here. A route type is
                    // derived from the planning reason, falling back to a plain Refresh when none
                    // maps.
                    val proposal = if (snapshot.tripSnapshot!!.betterProposal == null) {
                        log(LogLevel.INFO) { "Better route proposal is matching existing alternative with id=${currentProposal.id}" }
                        replannedCurrentProposal.route.planningReason.toProposalType()?.let {
                            RouteReplanningReason.Refresh(it)
                        } ?: run {
                            log(LogLevel.INFO) {
                                "Unsupported new proposal route type : ${replannedCurrentProposal.route.planningReason}"
                            }
                            RouteReplanningReason.Refresh()
                        }
                    } else {
                        log(LogLevel.INFO) { "Better route proposal is matching existing proposal with id=${currentProposal.id}" }
                        // try to update the reason if it has changed (e.g from AvoidBlockage to WithinRange)
                        if (snapshot.tripSnapshot!!.betterProposal?.routePlan?.route?.planningReason !=
                            replannedCurrentProposal.route.planningReason
                        ) {
                            replannedCurrentProposal.route.planningReason.toProposalType()?.let {
                                RouteReplanningReason.Refresh(it)
                            } ?: run {
                                RouteReplanningReason.Refresh()
                            }
                        } else {
                            RouteReplanningReason.Refresh()
                        }
                    }

                    // The id is replaced with the maintained proposal's id, so a candidate matched
                    // only by geometry keeps the identity the client already knows.
                    replannedCurrentProposal.copy(
                        route = replannedCurrentProposal.route.copy(id = currentProposal.id),
                        replanningReason = proposal,
                    )
                } else {
                    // Any non-suppressed new proposal takes priority over the refreshed maintained
                    // proposal.
                    pseudoProposal
                }
            } else {
                // With the toggle off, or for an Invalidated update, the selector's choice is used
                // as is, without ramp suppression.
                replannedNewProposal
            }

        // Near the fork point, the maintained proposal is returned unchanged with its own options
        // and overrides everything computed above. That includes a possible updateAlternative
        // result that has already been fetched.
        val maintainedAlternative =
            if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature) &&
                snapshot.tripSnapshot!!.activeRoute.isForkPointClose(snapshot.tripSnapshot!!.maintainedRouteProposal)
            ) {
                // If the trip has no maintained proposal, this yields null and only the main route
                // is returned.
                snapshot.tripSnapshot?.maintainedRouteProposal?.let { maintainedProposal ->
                    log(LogLevel.INFO) {
                        "Close to proposed route fork point, updating only active route, preserving current proposal with id=${maintainedProposal.routePlan.route.id}"
                    }
                    buildReplannedRoute(
                        mainRoute = maintainedProposal.routePlan.route,
                        reason = maintainedProposal.routePlan.route.planningReason.toReplanningReason(),
                        routePlanningOptions = maintainedProposal.routePlan.routePlanningOptions,
                    )
                } // update all routes in normal case
            } else {
                updateReplannedProposal
            }

        // mapNotNull removes a null second entry, so the list holds one or two routes.
        return listOf(
            mainRoute,
            maintainedAlternative,
        ).mapNotNull { it }
    }

    companion object {
        /**
         * Used as the log tag for every message this class writes.
         */
        val TAG: KClass<*> = RouteReplanCoordinator::class

        /**
         * The message lambda runs only when the level is loggable, so string building is skipped
         * otherwise; inlining avoids allocating the lambda.
         */
        private inline fun log(level: LogLevel, message: () -> String) {
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(TAG, level, message(), null)
            }
        }

        /**
         * Bundles a route with its reason and planning options; it adds no logic of its own.
         */
        private fun buildReplannedRoute(
            mainRoute: Route,
            reason: RouteReplanningReason,
            routePlanningOptions: RoutePlanningOptions,
        ): ReplannedRoute {
            return ReplannedRoute(
                route = mainRoute,
                replanningReason = reason,
                routePlanningOptions = routePlanningOptions,
            )
        }

        /**
         * Only Offline versus not-Offline is compared, so two different non-offline sources count
         * as the same. With both hybrid toggles off, this is always true.
         */
        private fun isSameComputationSource(
            route1: Route,
            route2: Route,
        ) =
            if (FeatureToggleController.isEnabled(HybridOnlineFirstContinuousReplanningFeature) ||
                FeatureToggleController.isEnabled(
                    HybridOnlineFirstSynchronousFallbackFeature,
                )
            ) {
                route1.computationSource is ComputationSource.Offline ==
                    route2.computationSource is ComputationSource.Offline
            } else {
                true
            }

        /**
         * Any other planning reason throws IllegalArgumentException. Since it is applied to the
         * maintained proposal's reason, an unexpected value aborts buildReplannedRoutes.
         */
        private fun PlanningReason.toReplanningReason(): RouteReplanningReason =
            when (this) {
                PlanningReason.BetterProposal -> RouteReplanningReason.BetterFound()
                PlanningReason.Blockage -> RouteReplanningReason.Blockage()
                PlanningReason.OutOfRange -> RouteReplanningReason.OutOfRange()
                PlanningReason.Requested -> RouteReplanningReason.Refresh()
                else -> throw IllegalArgumentException("Unsupported planning reason: $this")
            }

        /**
         * Returns null and logs for unmapped reasons, including Requested, which
         * toReplanningReason accepts. Callers then fall back to a plain Refresh().
         */
        private fun PlanningReason.toProposalType(): RouteType.Proposal? =
            when (this) {
                PlanningReason.BetterProposal -> RouteType.Better()
                PlanningReason.Blockage -> RouteType.AvoidBlockage()
                PlanningReason.OutOfRange -> RouteType.WithinRange()
                else -> {
                    log(LogLevel.INFO) { "Unsupported planning reason: $this" }
                    null
                }
            }
    }
}
