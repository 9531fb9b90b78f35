package com.obsatro.sdk.map.display.telemetry.domain

/**
 * Measurements of the steps of showing the map.
 */
internal sealed interface MapLoadedEventMetrics : MapDisplayTelemetryMetrics.MapLoadMetrics {
    /**
     * The map view was laid out at [width] by [height] pixels on a screen of [densityDpi].
     */
    data class MapViewReady(val densityDpi: Int, val width: Int, val height: Int) : MapLoadedEventMetrics

    /**
     * Setting up the map engine took [timeMs] milliseconds.
     */
    data class MapInitializationTime(val timeMs: Long) : MapLoadedEventMetrics

    /**
     * Loading the first style took [timeMs] milliseconds and ended at [timestampMs] on the
     * since-boot clock.
     */
    data class StyleLoadTime(val timeMs: Long, val timestampMs: Long) : MapLoadedEventMetrics
}
