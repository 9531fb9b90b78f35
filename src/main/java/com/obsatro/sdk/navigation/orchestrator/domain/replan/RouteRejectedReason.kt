package com.obsatro.sdk.navigation.orchestrator.domain.replan

/**
 * Represents why Replanned Route suggestion has been rejected.
 */
public enum class RouteRejectedReason {
    /**
     * The [ReplannedRoute]'s data source is different from the current route's data source
     */
    DIFFERENT_DATA_SOURCE,

    /**
     * User was no longer deviating from the original route when the update arrived.
     */
    BACK_ON_ROUTE,

    /**
     * User is still deviating from initially planned route.
     */
    DEVIATED,

    /**
     * The [ReplannedRoute] is not significantly better than the current route.
     */
    NOT_SIGNIFICANTLY_BETTER
}
