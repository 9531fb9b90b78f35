/*
 * Wraps a route projection engine in an asynchronous decorator and, when INFO logging is enabled,
 * logs the new decorator together with its delegate.
 */
package com.obsatro.sdk.navigation.routeprojection.common.async

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine
import com.obsatro.sdk.navigation.routeprojection.common.internal.AsyncRouteProjectionEngineDecorator

internal fun createAsyncRouteProjectionEngineDecorator(delegate: RouteProjectionEngine): RouteProjectionEngine =
    AsyncRouteProjectionEngineDecorator(delegate).also {
        val level = LogLevel.INFO
        // The check means the message string is only built when INFO output is not filtered out.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                "AsyncRouteProjection",
                level,
                "SDK Info: Created $it with $delegate as delegate.",
                null
            )
        }
    }
