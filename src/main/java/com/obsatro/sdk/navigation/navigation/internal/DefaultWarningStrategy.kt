/*
 * A navigation state that stays as it is on each tick until the duration falls inside the default
 * confirmation phase, then yields a LateAlertWarning; empty or DefaultState instruction events
 * switch it away.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

internal class DefaultWarningStrategy : NavigationTransition {

    override fun onTick(duration: Duration): NavigationTransition {
        return if (NavigationStateMachine.defaultThresholds.confirmationPhase.contains(duration)) {
            LateAlertWarning()
        } else {
            this
        }
    }

    override fun handle(warningTrigger: InstructionEvent): NavigationTransition =
        when (warningTrigger) {
            is EmptyInstructionEvent -> StateTransitionHandler()
            is DefaultState -> TriggerStateTransition()
            else -> this
        }
}
