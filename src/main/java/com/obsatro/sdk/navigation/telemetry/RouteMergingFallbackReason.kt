package com.obsatro.sdk.navigation.telemetry

/**
 * Why the route merging fell back to the replanned route, as reported to telemetry.
 */
public enum class RouteMergingFallbackReason {
    BETTER_ROUTE_DUE_TO_BLOCKAGE_OR_OUT_OF_RANGE,
    BETTER_ROUTE_SIGNIFICANTLY_FASTER,
    REFRESHED_ROUTE_ETA_SIGNIFICANTLY_DIFFERENT,
    ROUTE_OUTDATED,
}
