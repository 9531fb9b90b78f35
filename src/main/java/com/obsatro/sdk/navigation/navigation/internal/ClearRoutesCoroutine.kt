/*
 * Runs ClearRoutesAction for the session through its session controller's write call.
 */
package com.obsatro.sdk.navigation.navigation.internal

internal class ClearRoutesCoroutine(
    private val session: NavigationSessionManager,
) {
    suspend operator fun invoke() {
        session.sessionController.write(
            ClearRoutesAction(session),
        )
    }
}
