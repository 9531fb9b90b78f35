package com.obsatro.sdk.telemetry

/**
 * Provides the [TelemetryConfig] when the [Telemetry] is initialized.
 */
public interface TelemetryConfigProvider {
    /**
     * Creates the configuration; called once, off the main thread, during initialization.
     */
    public fun provide(): TelemetryConfig
}
