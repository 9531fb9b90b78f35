/*
 * Chooses the next navigation transition for the fork-point state. On each tick, the time left to
 * the fork point is checked against the default thresholds to pick an early-phase or late-phase
 * state. An instruction event moves the state on only for DefaultState or EmptyInstructionEvent,
 * and any other event keeps this state.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.reflect.KClass
import kotlin.time.Duration

internal class ForkPointStateFactory(

) : NavigationTransition {

    override fun onTick(timeToFork: Duration): NavigationTransition {
        val phases = NavigationStateMachine.defaultThresholds
        return when {
            // The early range is checked first, so a duration that lies in both ranges selects
            // BaseWarningStrategy.
            timeToFork in phases.earlyPhase -> BaseWarningStrategy()
            timeToFork in phases.latePhase -> StateResolver()
            else -> {
                val message = "Illegal state at $TAG. Time to fork point is $timeToFork"
                val exception = IllegalStateException(message)
                // Only the log write depends on the level, and a time outside both phases throws
                // in every case.
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, message, null)
                }
                throw exception
            }
        }
    }

    override fun handle(warningTrigger: InstructionEvent): NavigationTransition {
        return when (warningTrigger) {
            is DefaultState -> TriggerStateTransition()
            is EmptyInstructionEvent -> StateTransitionHandler()
            else -> this
        }
    }

    companion object {
        @JvmField
        val TAG: KClass<ForkPointStateFactory> = ForkPointStateFactory::class
    }
}
