/*
 * Resumes replanning by asking the replan controller to replan with no action.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class ReplanningContinuation(
    private val replanner: ReplanController,
) {
    suspend fun resume() =
        replanner.replan(action = null)
}
