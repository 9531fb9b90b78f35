/*
 * Sends a feedback event through sendFeedbackLogged on the given coroutine context and passes the
 * Unit result or the failure to the caller's callback. The callback is held weakly and is only
 * called while the supplied scope is still active.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun HybridSearch.deliverFeedback(
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
    callbackRef: WeakReference<Callback<Unit, SearchFailure>>,
    event: FeedbackEvent,
) {
    withContext(coroutineContext) {
        sendFeedbackLogged(event)
    }.also { result ->
        if (scope.isActive) {
            // If the callback has already been garbage collected, get() returns null and the
            // result is dropped without any call.
            callbackRef.get()?.apply {
                if (result.isSuccess()) {
                    onSuccess(result.value())
                }
                if (result.isFailure()) {
                    onFailure(result.failure())
                }
            }
        }
    }
}
