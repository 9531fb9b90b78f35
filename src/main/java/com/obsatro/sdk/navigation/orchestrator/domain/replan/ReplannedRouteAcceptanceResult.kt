package com.obsatro.sdk.navigation.orchestrator.domain.replan

/**
 * Represents the result of attempting to accept a [ReplannedRoute].
 */
public sealed interface ReplannedRouteAcceptanceResult {

    /**
     * Replanned route can be accepted.
     */
    public object Accepted : ReplannedRouteAcceptanceResult

    /**
     * Replanned route can't be accepted.
     *
     * @param reason Why the route was rejected, if known.
     */
    public data class Rejected(val reason: RouteRejectedReason? = null) : ReplannedRouteAcceptanceResult
}
