/*
 * Transition state that always moves to a fresh WarningStateResolver on a tick, and on an event
 * leaves only for an EmptyInstructionEvent or DefaultState, otherwise returning itself.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

class LateAlertWarning : NavigationTransition {
    override fun onTick(timestamp: Duration): NavigationTransition {
        return WarningStateResolver()
    }

    override fun handle(warningTrigger: InstructionEvent): NavigationTransition {
        return when (warningTrigger) {
            is EmptyInstructionEvent -> StateTransitionHandler()
            is DefaultState -> TriggerStateTransition()
            else -> this
        }
    }
}
