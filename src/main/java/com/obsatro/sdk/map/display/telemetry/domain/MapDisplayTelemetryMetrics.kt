package com.obsatro.sdk.map.display.telemetry.domain

/**
 * Measurements of the map display recorded for telemetry.
 */
internal interface MapDisplayTelemetryMetrics {
    /**
     * Measurements of how long the map took to show.
     */
    interface MapLoadMetrics : MapDisplayTelemetryMetrics

    /**
     * Measurements of styles loaded and applied.
     */
    interface StyleReloadMetrics : MapDisplayTelemetryMetrics
}
