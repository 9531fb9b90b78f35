/*
 * Translates the telemetry layer's protobuf reset reason into the SDK's ResetReason. Both
 * user-intent values are folded into RequestedHorizonReset rather than having entries of their
 * own.
 */
package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Telemetry.Protobuf.MppResetOuterClass

import com.obsatro.sdk.navigation.horizon.telemetry.ResetReason

internal fun MppResetOuterClass.TMppResetReason.toResetReason(): ResetReason {
    // This when is used as an expression with no else branch, so it must list every enum constant
    // and will not compile if one is added.
    return when (this) {
        MppResetOuterClass.TMppResetReason.EMapDataCacheReset -> ResetReason.MapDataCacheReset
        MppResetOuterClass.TMppResetReason.EPathStrategyReset -> ResetReason.PathStrategyReset
        MppResetOuterClass.TMppResetReason.ERouteDataStrategyReset -> ResetReason.RouteDataStrategyReset
        MppResetOuterClass.TMppResetReason.EVehiclePositionReset -> ResetReason.VehiclePositionReset
        MppResetOuterClass.TMppResetReason.ERequestedHorizonReset -> ResetReason.RequestedHorizonReset
        MppResetOuterClass.TMppResetReason.EPathDeviationReset -> ResetReason.PathDeviationReset
        MppResetOuterClass.TMppResetReason.EUserIntentPathDeviationReset -> ResetReason.RequestedHorizonReset
        MppResetOuterClass.TMppResetReason.EUserIntentIgnored -> ResetReason.RequestedHorizonReset
    }
}
