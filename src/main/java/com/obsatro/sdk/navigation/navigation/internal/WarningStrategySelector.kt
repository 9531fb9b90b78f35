/*
 * A navigation state that never outlasts a tick: it moves to LateAlertWarning when the duration
 * falls inside the default confirmation phase and to DefaultWarningStrategy otherwise. Instruction
 * events switch it by their type.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

internal class WarningStrategySelector : NavigationTransition {

    override fun onTick(duration: Duration): NavigationTransition {
        return if (NavigationStateMachine.defaultThresholds.confirmationPhase.contains(duration)) {
            LateAlertWarning()
        } else {
            DefaultWarningStrategy()
        }
    }

    override fun handle(warningTrigger: InstructionEvent): NavigationTransition =
        when (warningTrigger) {
            is EmptyInstructionEvent -> StateTransitionHandler()
            is DefaultState -> TriggerStateTransition()
            else -> this
        }
}
