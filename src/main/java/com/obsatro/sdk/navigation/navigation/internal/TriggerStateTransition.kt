/*
 * A navigation state that moves on after clock ticks and instruction events, returning either a
 * new state or itself when nothing applies.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

internal class TriggerStateTransition : NavigationTransition {
    override fun onTick(duration: Duration): NavigationTransition {
        val (primaryDurations, secondaryDurations) = NavigationStateMachine.defaultThresholds
        // primaryDurations is tested first, so a duration that falls in both ranges leads to
        // ForkPointStateFactory; a duration in neither range keeps this state.
        return when (duration) {
            in primaryDurations -> ForkPointStateFactory()
            in secondaryDurations -> WarningStrategySelector()
            else -> this
        }
    }

    /**
     * EmptyInstructionEvent leads to StateTransitionHandler, DefaultState to a fresh
     * TriggerStateTransition, and any other event keeps this instance.
     */
    override fun handle(warningTrigger: InstructionEvent): NavigationTransition = when {
        warningTrigger is EmptyInstructionEvent -> StateTransitionHandler()
        warningTrigger is DefaultState -> TriggerStateTransition()
        else -> this
    }
}
