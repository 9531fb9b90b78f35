/*
 * Combines the required offline configuration with gRPC, telemetry and local-asset settings, which
 * fall back to their own default instances when omitted.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

data class OfflineOnlyConfiguration(
    val offlineConfiguration: OfflineConfiguration,
    val grpcConfiguration: GrpcConfiguration = GrpcConfiguration(),
    val telemetryConfiguration: TelemetryConfiguration = TelemetryConfiguration(),
    val localAssetsConfiguration: LocalAssetsConfiguration = LocalAssetsConfiguration(),
)
