package com.obsatro.sdk.navigation.orchestrator.domain.replan

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Decides whether a replanned route can be accepted.
 */
public interface ReplannedRouteAcceptanceSpecification {

    /**
     * Returns [ReplannedRouteAcceptanceResult.Accepted] if the pending [ReplannedRoute] can be set as a new
     * active route, otherwise [ReplannedRouteAcceptanceResult.Rejected].
     */
    public fun isSatisfiedBy(navigationSnapshot: NavigationSnapshot): ReplannedRouteAcceptanceResult
}
