/*
 * Builds a MapLoadedEvent from load timings and map view metrics, taking the start time, clock and
 * renderer type from MapLoadTracker.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics.MapInitializationTime
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics.MapViewReady
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics.StyleLoadTime
import com.obsatro.sdk.maps.telemetry.events.MapLoadedEvent
import com.obsatro.sdk.maps.telemetry.events.RendererType

internal class MapLoadedEventFactory(
    private val tracker: MapLoadTracker,
) {
    fun create(
        timings: Triple<MapInitializationTime, StyleLoadTime, Number>,
        mapViewReady: MapViewReady,
    ): MapLoadedEvent {
        val (mapTime, styleTime, mapReadyTime) = timings
        // mapReadyTime may be any Number; toLong() drops any fractional part.
        val mapReadyTimeMillis = mapReadyTime.toLong()
        // Time from style load to map ready. Example: ready at 1500 with a style timestamp of 1200
        // gives 300, reported as sceneReadyDuration.
        val mapDisplayedTimeMillis = mapReadyTimeMillis - styleTime.timestampMs
        // Measured from tracker.startTime, so both values must use the same time base.
        val startToMapReadyTimeMillis = mapReadyTimeMillis - tracker.startTime

        return MapLoadedEvent(
            timestamp = tracker.clock.currentTimeMillis(),
            rendererType = if (tracker.isDaichiRenderer) RendererType.Daichi else RendererType.Michi,
            mapLoadingDuration = startToMapReadyTimeMillis,
            mapInitializationDuration = mapTime.timeMs,
            styleLoadingDuration = styleTime.timeMs,
            sceneReadyDuration = mapDisplayedTimeMillis,
            dpi = mapViewReady.densityDpi,
            mapViewWidth = mapViewReady.width,
            mapViewHeight = mapViewReady.height,
        )
    }
}
