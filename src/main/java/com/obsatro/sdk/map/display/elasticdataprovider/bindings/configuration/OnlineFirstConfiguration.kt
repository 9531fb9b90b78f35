/*
 * Groups every setting needed to build an online-first data provider.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Only the online and offline configurations must be supplied; the gRPC, mode-switch, telemetry
 * and local-asset settings fall back to their no-argument defaults.
 */
data class OnlineFirstConfiguration(
    val onlineConfiguration: OnlineConfiguration,
    val offlineConfiguration: OfflineConfiguration,
    val grpcConfiguration: GrpcConfiguration = GrpcConfiguration(),
    val modeSwitchConfiguration: OnlineFirstModeSwitchConfiguration = OnlineFirstModeSwitchConfiguration(),
    val telemetryConfiguration: TelemetryConfiguration = TelemetryConfiguration(),
    val localAssetsConfiguration: LocalAssetsConfiguration = LocalAssetsConfiguration(),
)
