/*
 * Creates the default route progress engine and logs each creation at INFO level.
 */
package com.obsatro.sdk.navigation.progress

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

/**
 * Factory to create instances of [RouteProgressEngine].
 *
 */
object RouteProgressEngineFactory {

    @Suppress("UndocumentedPublicClass")
    private val TAG = RouteProgressEngineFactory::class

    /**
     * Creates route progress engine.
     */
    fun create(): RouteProgressEngine =
        DefaultRouteProgressEngine().also {
            val level = LogLevel.INFO
            // The check keeps the message string from being built when INFO logging is off.
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(TAG, level, "SDK Info: Created $it.", null)
            }
        }
}
