/*
 * Runs one engine callback on the main thread for MapEnvironment, which posts it there; the
 * callback is skipped once the environment is closed, and anything it throws is caught and logged
 * at error level instead of reaching the main looper.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.maps.display.engine.Callback

internal class CallbackRunnable(
    private val environment: MapEnvironment,
    private val callback: Callback
) : Runnable {

    override fun run() {
        runCatching {
            // Callback is not handled if environment is closed
            if (!environment.closed) {
                callback.doCallback()
            }
        }.onFailure {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    MapEnvironment.TAG,
                    LogLevel.ERROR,
                    "Exception when executing a callback",
                    it
                )
            }
        }
    }
}
