/*
 * Repeatedly feeds the navigation trigger's sink with a LastLocation event while the trigger's
 * scope stays active. It waits 2700 ms once before starting, then sends one event and waits 1000
 * ms on each cycle.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SoftDeadReckoningLoop(
    private val controller: StandaloneNavigationTrigger,
) {
    suspend fun run() {
        delay(2700L)
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                StandaloneNavigationTrigger.logClass,
                LogLevel.VERBOSE,
                "Starting soft DR",
                null,
            )
        }
        // The scope is checked only between cycles; cancellation during a wait ends run through
        // delay throwing rather than through this check.
        while (controller.scope.isActive) {
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    StandaloneNavigationTrigger.logClass,
                    LogLevel.VERBOSE,
                    "Triggering navigation process",
                    null,
                )
            }
            controller.sink.onEvent(LastLocation())
            delay(1000L)
        }
    }
}
