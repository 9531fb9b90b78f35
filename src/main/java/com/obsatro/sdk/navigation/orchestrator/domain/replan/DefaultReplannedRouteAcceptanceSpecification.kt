/*
 * Decides whether the trip's pending replanned route may be accepted by checking that its
 * replanning reason matches the trip's current deviation state. A route replanned for a deviation
 * needs the user still deviated, and any other route needs the user on route. Missing trip data
 * rejects without a reason.
 */
package com.obsatro.sdk.navigation.orchestrator.domain.replan

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason

/**
 * Default implementation of [ReplannedRouteAcceptanceSpecification].
 */
public class DefaultReplannedRouteAcceptanceSpecification : ReplannedRouteAcceptanceSpecification {

    private fun ReplannedRoute.replannedDueToDeviation(): Boolean =
        replanningReason is RouteReplanningReason.Deviation

    override fun isSatisfiedBy(navigationSnapshot: NavigationSnapshot): ReplannedRouteAcceptanceResult {
        // A null trip snapshot or no pending route ends the check at once with a rejection whose
        // reason is null.
        val pendingReplannedRoute = navigationSnapshot.tripSnapshot?.pendingReplannedRoute
            ?: return ReplannedRouteAcceptanceResult.Rejected()

        val hasDeviated = navigationSnapshot.tripSnapshot?.hasDeviated ?: false

        // Example: a deviation replan while not deviated gives BACK_ON_ROUTE, and a refresh while
        // deviated gives DEVIATED. A deviation replan while deviated, or a non-deviation replan
        // while on route, is accepted.
        return when {
            pendingReplannedRoute.replannedDueToDeviation() && !hasDeviated ->
                ReplannedRouteAcceptanceResult.Rejected(RouteRejectedReason.BACK_ON_ROUTE)

            !pendingReplannedRoute.replannedDueToDeviation() && hasDeviated ->
                ReplannedRouteAcceptanceResult.Rejected(RouteRejectedReason.DEVIATED)

            else -> ReplannedRouteAcceptanceResult.Accepted
        }
    }

    override fun toString(): String =
        "DefaultReplannedRouteAcceptanceSpecification@${hashCode()}"
}
