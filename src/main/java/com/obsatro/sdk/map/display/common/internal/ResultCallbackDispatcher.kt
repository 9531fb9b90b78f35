package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingCallback
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Runs a task in the given coroutine context and dispatches its result to a weakly referenced callback.
 *
 * @property context The coroutine context for the task.
 * @property callbackRef The weak reference to the callback to dispatch the result to.
 * @property service The service the task is run with.
 */
internal class ResultCallbackDispatcher(
    private val context: CoroutineContext,
    private val callbackRef: WeakReference<CopyrightsFetchingCallback?>,
    private val service: DefaultCopyrightsController,
) {
    /**
     * Runs the task in the given coroutine context and dispatches its result to the callback,
     * if the scope is still active and the callback has not been collected.
     *
     * @param scope The coroutine scope whose state decides whether the result is still delivered.
     */
    suspend fun dispatch(scope: CoroutineScope) {
        // The fetch runs in context; the callbacks below run in the caller's context after
        // withContext returns.
        val result = withContext(context) { CopyrightsFetcher(service).fetch() }

        // Checking if the coroutine scope is active to ensure the task is not cancelled.
        if (scope.isActive) {
            // Checking if the callback reference is not null before dispatching the result.
            val callback = callbackRef.get()
            // If the callback has been garbage collected, the result is dropped without notice.
            if (callback != null) {
                // Success and failure are checked separately, so each check can invoke at most one
                // callback.
                if (result.isSuccess()) callback.onSuccess(result.value())
                if (result.isFailure()) callback.onFailure(result.failure())
            }
        }
    }
}
