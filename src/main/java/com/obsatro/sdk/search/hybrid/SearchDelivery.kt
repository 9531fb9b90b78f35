/*
 * Runs a search through searchLogged on the given coroutine context and passes the SearchResponse
 * or the SearchFailure to a weakly held callback, but only while the supplied scope is still
 * active.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun HybridSearch.deliverSearch(
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
    callbackRef: WeakReference<Callback<SearchResponse, SearchFailure>>,
    options: SearchOptions,
) {
    withContext(coroutineContext) {
        searchLogged(options)
    }.also { result ->
        if (scope.isActive) {
            // If the callback has been garbage collected, get() returns null and the result is
            // dropped without any call.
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
