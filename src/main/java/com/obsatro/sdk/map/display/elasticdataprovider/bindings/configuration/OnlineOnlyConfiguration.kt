/*
 * Groups the settings for a provider that works online only.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Only the online configuration is required, and unlike the online-first bundle there is no
 * offline or mode-switch setting.
 */
data class OnlineOnlyConfiguration(
    val onlineConfiguration: OnlineConfiguration,
    val grpcConfiguration: GrpcConfiguration = GrpcConfiguration(),
    val telemetryConfiguration: TelemetryConfiguration = TelemetryConfiguration(),
    val localAssetsConfiguration: LocalAssetsConfiguration = LocalAssetsConfiguration(),
)
