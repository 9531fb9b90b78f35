/*
 * Maps an instruction event to the next transition. Empty events and DefaultState switch handlers,
 * and anything else keeps this resolver.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class WarningStateResolver : NavigationTransition {

    override fun handle(warningTrigger: InstructionEvent): NavigationTransition {
        return when (warningTrigger) {
            is EmptyInstructionEvent -> StateTransitionHandler()

            is DefaultState -> TriggerStateTransition()

            else -> this
        }
    }
}
