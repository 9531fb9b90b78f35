/*
 * A navigation state step. It moves on to WarningStateResolver once a tick reports a non-negative
 * time to the fork point, and it picks its next state from the type of instruction event it
 * handles.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

import kotlin.time.Duration

internal class StateResolver : NavigationTransition {
    override fun onTick(timeToForkPoint: Duration): NavigationTransition {
        return when {
            // inWholeSeconds truncates toward zero, so -0.5 s counts as 0 and still transitions,
            // while -1 s logs an error and throws.
            timeToForkPoint.inWholeSeconds >= 0 -> {
                WarningStateResolver()
            }
            else -> {
                logError { "Illegal state at $logClass. Time to fork point is ${timeToForkPoint.toString()}" }
                throw IllegalStateException(
                    "Illegal state at $logClass. Time to fork point is ${timeToForkPoint.toString()}",
                )
            }
        }
    }

    /**
     * Any other event type returns this, so the state stays unchanged.
     */
    override fun handle(warningTrigger: InstructionEvent): NavigationTransition {
        return when (warningTrigger) {
            is EmptyInstructionEvent -> StateTransitionHandler()
            is DefaultState -> TriggerStateTransition()
            else -> this
        }
    }

    private inline fun logError(message: () -> String) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.ERROR, message(), null)
        }
    }

    private companion object {
        val logClass = StateResolver::class
    }
}
