/*
 * Runs the session manager's process loop for one request. It swallows only an
 * IllegalStateException about a closed instance, and only once the scheduler scope is no longer
 * active; that case is logged as a warning. Every other exception is rethrown.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.isActive

internal class SafeEngineCallLambda(private val engine: NavigationSessionManager, private val request: LastLocation) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke() {
        try {
            engine.runProcessLoop(request)
        } catch (t: IllegalStateException) {
            if (t.message?.contains("Instance has been closed") == true &&
                !engine.navigationProcessScheduler.scope.isActive
            ) {
                Logger.w(
                    NavigationSessionManager.logClass,
                    t,
                ) {
                    "Engine has been closed unexpectedly. Ignore"
                }
                return
            }
            throw t
        }
    }
}
