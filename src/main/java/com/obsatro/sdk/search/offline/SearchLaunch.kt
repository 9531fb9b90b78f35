/*
 * Runs an offline search in a new coroutine, turning the service's callback-style searchAsync into
 * a suspending call. It logs the outcome, then passes it to a weakly held callback. Cancelling the
 * coroutine while the search is pending triggers a native cancel on the service. Once the search
 * resumes, the result is delivered only if the coroutine is still active and the callback is still
 * reachable.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.offline.internal.ContinuationSearchCallback
import com.obsatro.sdk.search.offline.internal.CancelNativeSearch
import com.obsatro.sdk.search.offline.internal.OfflineSearchService
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Launches offline search operation, logs its outcome and reports its result to the callback,
 * if the callback is still referenced and the launching scope is still active.
 */
@Suppress("FunctionNaming")
internal fun SearchLaunch(
    coroutineContext: CoroutineContext,
    weakRefToCurrentCallback: WeakReference<Callback<SearchResponse, SearchFailure>?>,
    offlineSearch: OfflineSearch,
    options: SearchOptions,
) = CoroutineScope(
    coroutineContext,
).launch {
    val result = withContext(coroutineContext) {
        val dispatcher = offlineSearch.dispatcher
        val service = offlineSearch.searchContext.serviceLazy.value

        // The coroutine stays suspended here until ContinuationSearchCallback resumes the
        // continuation. The cancellation handler is registered before searchAsync starts, so a
        // cancel arriving at any point during the search reaches CancelNativeSearch.
        val searchResult = suspendCancellableCoroutine<Result<SearchResponse, SearchFailure>> { continuation ->
            continuation.invokeOnCancellation(CancelNativeSearch(service))

            service.searchAsync(
                options,
                dispatcher,
                ContinuationSearchCallback(continuation),
            )
        }

        // Logging runs inside withContext, so each outcome is logged even when the callback is
        // later skipped. For example, a search returning 3 results logs "success with 3 results".
        if (searchResult.isSuccess()) {
            val results = searchResult.value()
            Logger.i(OfflineSearch.TAG) {
                "OfflineSearch::search" +
                    "(searchOptions=${options}) success with " +
                    "${results.results.size} results"
            }
        }

        if (searchResult.isFailure()) {
            val error = searchResult.failure()
            Logger.e(OfflineSearch.TAG) {
                "OfflineSearch::search" +
                    "(searchOptions=${options}) failed with " +
                    error.message
            }
        }

        searchResult
    }

    // This is rechecked after the search. If the scope was cancelled in the meantime, or the
    // callback was collected, nothing is delivered.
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
