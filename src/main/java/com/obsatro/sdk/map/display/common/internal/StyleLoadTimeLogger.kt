/*
 * Writes a map load's style load time as a verbose log line, using the same tag as the scene
 * readiness logger. It checks first whether verbose logging is on, so the message text is built
 * only when it will be written.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.telemetry.domain.MapLoadedEventMetrics

internal class StyleLoadTimeLogger : suspend (MapLoadedEventMetrics.StyleLoadTime) -> Unit {

    override suspend fun invoke(styleLoadTime: MapLoadedEventMetrics.StyleLoadTime) {
        val level = LogLevel.VERBOSE
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                "MapLoadedMetricsCollector",
                level,
                "styleLoadedTime=$styleLoadTime",
                null,
            )
        }
    }
}
