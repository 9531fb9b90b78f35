package com.obsatro.sdk.navigation.routereplanner.common

/**
 * Why the replanned route is used as it is instead of being merged into the current route.
 */
public enum class RouteMergingFallbackReason {
    /**
     * An alternative route avoids a blockage or keeps the vehicle within range.
     */
    BETTER_ROUTE_DUE_TO_BLOCKAGE_OR_OUT_OF_RANGE,

    /**
     * An alternative route is significantly faster.
     */
    BETTER_ROUTE_SIGNIFICANTLY_FASTER,

    /**
     * The arrival time of the refreshed route differs significantly from the current one.
     */
    REFRESHED_ROUTE_ETA_SIGNIFICANTLY_DIFFERENT,

    /**
     * The current route has not been updated for too long.
     */
    ROUTE_OUTDATED,
}
