package com.obsatro.sdk.navigation.navigation.internal

internal class StateTransitionHandler() : NavigationTransition {
    /**
     * Every trigger and every tick return a new TriggerStateTransition, never null.
     */
    override fun handle(trigger: InstructionEvent): NavigationTransition {
        return TriggerStateTransition()
    }

    override fun onTick(elapsedSeconds: Long): NavigationTransition? {
        return TriggerStateTransition()
    }
}
