package com.obsatro.sdk.navigation.telemetry

/**
 * Why a route was replanned with another data source.
 */
public enum class SourceChangeRouteReplanReason {
    CONTINUOUS_REPLANNING,
    DATA_SOURCE_SWITCHED,
    ETA_DEVIATED,
    FORCE_REFRESH,
    OUT_OF_RANGE,
}
