package com.obsatro.sdk.navigation.horizon.telemetry

/**
 * Why the most probable path of the horizon was reset, as reported in telemetry.
 */
internal enum class ResetReason {
    MapDataCacheReset,
    PathStrategyReset,
    RouteDataStrategyReset,
    VehiclePositionReset,
    RequestedHorizonReset,
    PathDeviationReset,
}
