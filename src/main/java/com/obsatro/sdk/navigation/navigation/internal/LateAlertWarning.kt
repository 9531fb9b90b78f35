package com.obsatro.sdk.navigation.navigation.internal

class LateAlertWarning : NavigationTransition {
    /**
     * Every tick hands control to a fresh WarningStateResolver.
     */
    override fun onTick(timestamp: Long): NavigationTransition {
        return WarningStateResolver()
    }

    /**
     * Only empty or default triggers leave this state.
     */
    override fun handle(warningTrigger: InstructionEvent): NavigationTransition {
        return when (warningTrigger) {
            is EmptyInstructionEvent -> StateTransitionHandler()
            is DefaultState -> TriggerStateTransition()
            else -> this
        }
    }
}
