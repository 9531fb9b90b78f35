/*
 * A navigation state that stays as it is on each tick until the elapsed duration falls inside the
 * default late phase, then hands over to a StateResolver; instruction events switch it by their
 * type.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

internal class BaseWarningStrategy : NavigationTransition {

    override fun onTick(duration: Duration): NavigationTransition {
        return if (NavigationStateMachine.defaultThresholds.latePhase.contains(duration)) {
            StateResolver()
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
