/*
 * Answers every instruction event and every tick with a new TriggerStateTransition, ignoring the
 * trigger and elapsed time.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.time.Duration

internal class StateTransitionHandler() : NavigationTransition {
    override fun handle(trigger: InstructionEvent): NavigationTransition {
        return TriggerStateTransition()
    }

    override fun onTick(elapsedSeconds: Duration): NavigationTransition {
        return TriggerStateTransition()
    }
}
