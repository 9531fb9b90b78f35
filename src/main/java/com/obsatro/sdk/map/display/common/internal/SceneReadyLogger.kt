/*
 * Writes whether the scene is ready as a verbose log line, tagged with the metrics collector's
 * tag.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

internal class SceneReadyLogger : suspend (Boolean) -> Unit {

    override suspend fun invoke(sceneReady: Boolean) {
        val level = LogLevel.VERBOSE
        // The check comes first, so the message string is built only when verbose logging is on.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__("MapLoadedMetricsCollector", level, "sceneReady=$sceneReady", null)
        }
    }
}
