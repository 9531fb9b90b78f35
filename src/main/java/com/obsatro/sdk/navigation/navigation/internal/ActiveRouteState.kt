package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.progress.RouteStopProgress
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStopId
import kotlin.time.Duration

/**
 * Holds the state of the active route inside the navigation engine.
 *
 * @property currentPlanState The state of the currently navigated route.
 * @property pendingPlanState The state of the route that is pending an update.
 * @property pendingTrigger Optional trigger for the pending replanned route.
 * @property routeChanged Route change flag, reset when a new route plan is set.
 * @property destinationReached Whether destination has been reached.
 * @property routeStates List of route states.
 * @property pendingReplannedRoute Optional replanned route waiting for processing.
 * @property replannedRoute Optional replanned route.
 * @property proposedAlternatives Route states proposed as alternatives.
 * @property announcementQueue Guidance state holder.
 * @property waypointTracker Tracker of the waypoints along the route.
 */
internal class ActiveRouteState(
    var currentPlanState: ReplanningState?,
) {
    var pendingPlanState: ReplanningState? = null
    val announcementQueue: GuidanceSnapshot2 = GuidanceSnapshot2()
    /**
     * Built during construction from the constructor's plan state; a null currentPlanState yields
     * a null plan here.
     */
    val waypointTracker = RouteStopTracker(routePlan)
    var proposedAlternatives: List<ReplanningState> = emptyList()

    var pendingReplannedRoute: ReplannedRoute? = null
    var replannedRoute: ReplannedRoute? = null

    var routeChanged = false
    var destinationReached = false

    companion object {
        /**
         * Placeholder progress used when there is no current plan: zero distance and a single
         * empty stop.
         */
        val emptyStopProgress =
            RouteStopProgress(
                RouteStopId(),
                Duration.ZERO,
                Distance.ZERO,
            )

        val emptyRouteProgress =
            RouteProgress(
                Distance.ZERO,
                listOf(emptyStopProgress),
            )
    }

    /**
     * Throws when there is no current plan; routePlan or currentRouteProgress tolerate that case.
     */
    val currentRoute: Route
        get() = currentPlanState!!.route

    val routePlan: RoutePlan?
        get() = currentPlanState?.let { RoutePlan(it.route, it.routePlanningOptions) }

    val currentRouteProgress: RouteProgress
        get() = currentPlanState?.routeProgress ?: emptyRouteProgress

    val hasRouteInstructions: Boolean
        get() = currentPlanState?.route?.legs?.any { it.instructions.isNotEmpty() } ?: false

    /**
     * The list of all possible route candidates during the Navigation active session: (current, pending, proposed)
     */
    val routeStates: List<ReplanningState>
        get() = listOfNotNull(
            currentPlanState,
            pendingPlanState,
        ) + if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
            // Proposed alternatives are searched only while the proposal feature is enabled.
            proposedAlternatives
        } else {
            emptyList()
        }

    /**
     * A replanned route wins. Otherwise the first alternative is offered only with the feature on,
     * but it is converted first, so a null replanningReason throws even when the feature is off.
     */
    fun getProposedRoute(): ReplannedRoute? = replannedRoute
        ?: proposedAlternatives
            .firstOrNull()
            ?.asProposedRoute()
            ?.takeIf { FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature) }

    /**
     * Moves the pending replanned route into replannedRoute and pendingPlanState;
     * pendingReplannedRoute is always null afterwards. With the feature on, a refresh that only
     * becomes a proposal makes this return null.
     */
    fun consumeReplannedRoute(): ReplannedRoute? {
        val pending = pendingReplannedRoute
        if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
            if (pending != null) {
                val reason = pending.replanningReason as? RouteReplanningReason.Refresh
                // A refresh towards an alternative, or one without target while nothing is pending, only becomes a proposal
                val keepAsProposal =
                    reason != null &&
                        when (reason.transitionedTo) {
                            is RouteType.Alternative -> true
                            is RouteType.Proposal -> false
                            // An untargeted refresh becomes a proposal only while no other plan is
                            // pending.
                            null -> pendingPlanState == null
                            else -> throw IllegalStateException(
                                "Unsupported route type: ${reason.transitionedTo}",
                            )
                        }
                if (keepAsProposal) {
                    proposedAlternatives = listOf(pending.asReplanningState())
                    replannedRoute = null
                    pendingPlanState = null
                    pendingReplannedRoute = null
                    // Always null here, because replannedRoute was just cleared.
                    return replannedRoute
                }
                proposedAlternatives = emptyList()
                replannedRoute = pending
                pendingPlanState = pending.asReplanningState()
            } else {
                // Nothing pending with the feature on also drops older proposals and the previous
                // replanned route.
                proposedAlternatives = emptyList()
                replannedRoute = null
                pendingPlanState = null
            }
        } else {
            // Feature off: the pending plan state mirrors the pending route, including becoming
            // null.
            replannedRoute = pending
            pendingPlanState = pending?.asReplanningState()
        }
        pendingReplannedRoute = null
        return replannedRoute
    }

    /**
     * Updates the route plan state with the provided route plan and optional route progress.
     *
     * @param plan The new route plan to set.
     * @param routeProgress The route progress to associate with the new route plan.
     * If not provided, it will be built from the route.
     */
    fun setRoutePlan(
        plan: RoutePlan,
        routeProgress: RouteProgress? = null,
    ) {
        // Updates the existing state in place, so holders of that object see the new plan; a fresh
        // state is created only when none exists. Omitted progress is rebuilt from the route.
        currentPlanState = currentPlanState?.apply {
            route = plan.route
            routePlanningOptions = plan.routePlanningOptions
            this.routeProgress = routeProgress ?: plan.route.buildRouteProgress()
        } ?: ReplanningState(plan)
        waypointTracker.updateRouteStops(plan.route.routeStops)
        clearTrigger()
    }

    /**
     * The route state is active while a current plan is set.
     */
    fun isActive(): Boolean = currentPlanState != null

    fun findStateByRouteId(routeId: RouteId): ReplanningState? =
        routeStates.firstOrNull { it.route.id == routeId }

    /**
     * Called whenever a new plan is set, so a stale trigger or change flag never carries over.
     */
    private fun clearTrigger() {
        routeChanged = false
        pendingTrigger = null
    }

    private fun ReplanningState.asProposedRoute() =
        ReplannedRoute(route, replanningReason!!, routePlanningOptions)

    private fun ReplannedRoute.asReplanningState() =
        ReplanningState(RoutePlan(route, routePlanningOptions)).also { it.replanningReason = replanningReason }

    var pendingTrigger: PendingReplannedRoute? = null
}
