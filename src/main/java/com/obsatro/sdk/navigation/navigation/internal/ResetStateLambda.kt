/*
 * Clears the controller's replan state and job and sets phase to 1.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class ResetStateLambda(val state: ReplanController) : Function0<Unit> {
    override fun invoke() {
        state.replanState = null
        state.replanJob = null
        state.phase = 1
    }
}
