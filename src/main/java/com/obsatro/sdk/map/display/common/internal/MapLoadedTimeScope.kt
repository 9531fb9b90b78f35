package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.telemetry.MapDisplayMetricsCollector

/**
 * Keeps the map loaded time event of the given metrics collector.
 */
class MapLoadedTimeScope(
    private val mapDisplayMetricsCollector: MapDisplayMetricsCollector,
) : AutoCloseable {

    private var closed = false
    /**
     * The collector's value is read once, at construction.
     */
    private val mapLoadedTime = mapDisplayMetricsCollector.mapLoadedTime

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
