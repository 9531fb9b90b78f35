/*
 * Sends a feedback event to the offline search service in a new coroutine and reports completion
 * to a weakly held callback. The result is built as success with Unit whenever reportFeedback
 * returns. It reaches the callback only if the coroutine is still active and the callback has not
 * been collected.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.feedback.FeedbackEvent
import com.obsatro.sdk.search.offline.internal.OfflineSearchService
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launches offline send feedback operation and reports its result to the callback,
 * if the callback is still referenced and the launching scope is still active.
 */
@Suppress("FunctionNaming")
internal fun SendFeedbackLaunch(
    coroutineContext: CoroutineContext,
    weakRefToCurrentCallback: WeakReference<Callback<Unit, SearchFailure>?>,
    offlineSearch: OfflineSearch,
    feedbackEvent: FeedbackEvent,
) = CoroutineScope(coroutineContext).launch {
    // The value returned by reportFeedback is not used; reaching the next statement is what counts
    // as success here.
    val result: Result<Unit, SearchFailure> = withContext(coroutineContext) {
        val service = offlineSearch.searchContext.serviceLazy.value
        service.reportFeedback(feedbackEvent)
        Result.success(Unit)
    }

    // This is checked after the report, so cancelling the scope while the feedback was being sent
    // suppresses the callback.
    if (isActive) {
        val callback = weakRefToCurrentCallback.get()
        if (callback != null) {
            if (result.isSuccess()) {
                callback.onSuccess(result.value())
            }
            if (result.isFailure()) {
                callback.onFailure(result.failure())
            }
        }
    }
}
