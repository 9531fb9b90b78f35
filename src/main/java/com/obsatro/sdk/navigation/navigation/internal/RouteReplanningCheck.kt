/*
 * Asks the route replanning client whether the snapshot calls for a new route and, if it does,
 * starts replanning through the session controller. The outcome of shouldReplan, whether a value
 * or a caught exception, is returned to the caller as a Result. A failure of startReplanning is
 * only logged at WARN and leaves that result unchanged.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot

internal class RouteReplanningCheck(private val engine: NavigationSessionManager) :
    (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Result<Boolean> {

    override fun invoke(
        session: NavigationSession,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ): Result<Boolean> {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                NavigationSessionManager.logClass,
                LogLevel.VERBOSE,
                "handleCheckForRouteReplanning()",
                null,
            )
        }

        // Any exception from shouldReplan is captured as a failure instead of propagating to the
        // caller.
        val result = runCatching {
            engine.routeReplanningClient.shouldReplan(snapshot)
        }

        // getOrThrow cannot throw here because isSuccess was checked first; a false answer skips
        // replanning entirely.
        if (result.isSuccess && result.getOrThrow()) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationSessionManager.logClass,
                    LogLevel.DEBUG,
                    "handleCheckForRouteReplanning(): should replan",
                    null,
                )
            }
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationSessionManager.logClass,
                    LogLevel.VERBOSE,
                    "replanRoute()",
                    null,
                )
            }

            // A failure here is logged and dropped, so the method still returns success(true) even
            // when replanning could not start.
            runCatching {
                engine.routeReplanningClient.startReplanning(engine.sessionController)
            }.onFailure { throwable ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        NavigationSessionManager.logClass,
                        LogLevel.WARN,
                        "Failed to replan route - ${throwable.message}",
                        null,
                    )
                }
            }
        }

        // Logs a failed check and then passes the failure on unchanged through the return value.
        result.onFailure { throwable ->
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationSessionManager.logClass,
                    LogLevel.WARN,
                    "Failed to check if route replanning is needed - ${throwable.message}",
                    null,
                )
            }
        }

        return result
    }
}
