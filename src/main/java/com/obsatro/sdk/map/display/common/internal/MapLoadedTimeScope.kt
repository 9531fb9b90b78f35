package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.telemetry.MapDisplayMetricsCollector

/**
 * Keeps the map loaded time event of the given metrics collector.
 */
internal class MapLoadedTimeScope(
    val metricsCollector: MapDisplayMetricsCollector,
) : AutoCloseable {

    var closed = false
        private set
    /**
     * The collector's value is read once, at construction.
     */
    val mapLoadedTime = metricsCollector.mapLoadedTime

    /**
     * Repeated calls return early.
     */
    override fun close() {
        if (closed) {
            return
        }
        closed = true
    }
}
