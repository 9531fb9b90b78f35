/*
 * Runs route replanning on a dedicated dispatcher and drives the retry loop through
 * RouteReplanningLoop, which receives this controller. The phase, request, job and lock fields are
 * mutable state that the loop can read and change. The lock guards actions that must not run once
 * their scope is cancelled.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.toEither
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class ReplanController(val navigationCoroutineConfig: NavigationDispatchers) {

    var phase = 1
    var replanState: ReplanRequest? = null
    var replanJob: Job? = null
    val lock = ReentrantLock()

    /**
     * The activity check and the action run under the same lock. Any caller that also takes the
     * lock sees the check and the action as one step. When the scope is no longer active, the
     * action is silently skipped.
     */
    fun runIfActive(scope: CoroutineScope, action: () -> Unit) {
        lock.withLock {
            if (scope.isActive) {
                action.invoke()
            }
        }
    }

    /**
     * Reads the current session snapshot and replans from it on the replanning dispatcher. The
     * result is converted to Either. A Left is logged with its message and still returned to the
     * caller.
     */
    suspend fun replan(
        context: ReplanningContext,
    ) =
        withContext(navigationCoroutineConfig.replanningDispatcher) {
            return@withContext context.replanningEngine.replan(
                context.sessionController.getSnapshot(),
            ).toEither()
        }.apply {
            if (this is Either.Left) {
                logError("Replanning failed: ${leftValue.message}")
            }
        }

    /**
     * Runs the replanning loop for [request] in the calling coroutine until it succeeds, stops
     * retrying or is cancelled.
     */
    suspend fun execute(request: ReplanRequest) = coroutineScope {
        // coroutineScope makes execute wait for every coroutine the loop starts in this scope. A
        // failure in one of them cancels the others.
        RouteReplanningLoop(this@ReplanController, request).run(this)
    }

    private fun logError(message: String) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.ERROR, message, null)
        }
    }

    internal companion object {
        val logClass = ReplanController::class
    }
}
