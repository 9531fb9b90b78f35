package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Coroutine body that sends [feedbackEvent] on [context] and reports the outcome to the callback,
 * as long as the callback is still referenced and the scope is still active.
 */
internal fun sendFeedbackLaunch(
    context: CoroutineContext,
    weakRefToCurrentCallback: WeakReference<Callback<Unit, SearchFailure>>,
    onlineSearch: OnlineSearch,
    feedbackEvent: FeedbackEvent,
): suspend CoroutineScope.() -> Unit = {
    val sendResult: Result<Unit, SearchFailure> = withContext(context) {
        // The send runs on the given context; the rest of this body continues on the launching
        // scope's context.
        onlineSearch.searchContext.feedbackService.value.sendFeedback(feedbackEvent)
    }
    if (isActive) {
        // If the callback has already been garbage-collected, the result is dropped and nobody is
        // notified.
        val callback = weakRefToCurrentCallback.get()
        callback?.let {
            if (sendResult.isSuccess()) {
                sendResult.value()
                it.onSuccess(sendResult.value())
            }
            if (sendResult.isFailure()) {
                sendResult.failure()
                it.onFailure(sendResult.failure())
            }
        }
    }
}
