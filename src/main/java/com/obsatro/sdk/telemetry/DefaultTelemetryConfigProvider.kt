/*
 * Each call to provide builds a new transport and re-initializes SessionCodeManager with the
 * config returned alongside it.
 */
package com.obsatro.sdk.telemetry

import android.content.Context

/**
 * Default implementation of [TelemetryConfigProvider].
 */
class DefaultTelemetryConfigProvider(
    private val context: Context,
    private val apiKey: String,
    private val deviceId: String? = null,
) : TelemetryConfigProvider {
    override fun provide(): TelemetryConfig {
        val (transport, config) = DcasTransport.create(context, apiKey, deviceId = deviceId)
        SessionCodeManager.initialize(config)
        return TelemetryConfig(
            transport = transport,
        )
    }
}
