/*
 * Logs the map-view-ready load metric at verbose level under the MapLoadedMetricsCollector tag,
 * formatted as mapViewReady= followed by its text.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics

internal class MapViewReadyLogger {

    suspend operator fun invoke(mapViewReady: MapLoadedEventMetrics.MapViewReady) {
        Logger.v("MapLoadedMetricsCollector") { "mapViewReady=$mapViewReady" }
    }
}
