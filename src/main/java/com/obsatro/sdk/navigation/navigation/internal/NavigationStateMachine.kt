package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * This class is responsible for managing the state transitions driven by navigation instruction events.
 *
 * @param initialState The state the machine starts in.
 */
internal class NavigationStateMachine(
    initialState: NavigationTransition = TriggerStateTransition(),
) {
    var state: NavigationTransition = initialState

    /**
     * Processes the incoming trigger and transitions the machine to the next state.
     *
     * @param trigger The navigation event (trigger) that causes a state transition.
     * @return The new state of the state machine.
     */
    fun handleTrigger(trigger: InstructionEvent): NavigationTransition {
        // The previous state is kept only for the debug log.
        val previousState = state
        // InstructionChangedEvent advances the current state via onTick with its timeToForkPoint,
        // and every other trigger goes through handle. The result replaces the current state, so
        // the next trigger starts from it.
        state = if (trigger is InstructionChanged) {
            state.onTick(trigger.timeToForkPoint)
        } else {
            state.handle(trigger)
        }

        // The level is checked first so the log string is built only when DEBUG is enabled.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "State machine: " +
                    "previous state=$previousState, " +
                    "new state=$state, trigger=$trigger",
                null,
            )
        }

        return state
    }

    companion object {
        val logClass = NavigationStateMachine::class

        /**
         * [defaultThresholds] default warning time ranges for the early, main and follow warnings.
         */
        val defaultThresholds =
            WarningTimeConfig(
                earlyPhase = 2.toDuration(DurationUnit.MINUTES)..10.toDuration(DurationUnit.MINUTES),
                latePhase = 45.toDuration(DurationUnit.SECONDS)..2.toDuration(DurationUnit.MINUTES),
                confirmationPhase = 0.toDuration(DurationUnit.SECONDS)..5.toDuration(DurationUnit.SECONDS),
            )
    }
}
