package com.obsatro.sdk.navigation.telemetry

/**
 * Why the route merging failed, as reported to telemetry.
 */
public enum class RouteMergingFailureReason {
    MISSING_ROUTE_OVERLAP_POINT,
    NEGATIVE_OFFSET_OF_OVERLAP_POINT,
    SIGNIFICANT_ROUTE_LENGTH_CHANGE,
    NUMBER_OF_ROUTE_STOPS_CHANGED,
    GEOMETRY_VALIDATION,
    UNSPECIFIED_FAILURE,
}
