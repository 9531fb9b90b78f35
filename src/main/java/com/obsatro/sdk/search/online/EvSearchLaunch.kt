/*
 * Runs an EV search on a given coroutine context and passes the result to a callback reached
 * through a weak reference. The search runs inside withContext. The callback fires only if the
 * supplied scope is still active afterwards and the callback has not been collected. Success calls
 * onSuccess and failure calls onFailure.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class EvSearchLaunch(
    private val coroutineContext: CoroutineContext,
    private val weakRefToCurrentCallback: WeakReference<Callback<EvSearchResponse, SearchFailure>>,
    private val search: OnlineSearch,
    private val options: EvSearchOptions,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until EvSearchWork finishes on coroutineContext, then resumes in the caller's
        // context.
        val result = withContext(coroutineContext) {
            EvSearchWork(search = search, options = options).invoke()
        }

        // This check follows the search, so a scope cancelled while it ran receives nothing.
        if (coroutineScope.isActive) {
            // If the callback has been collected, get() is null and nothing is reported.
            weakRefToCurrentCallback.get()?.also { callback ->
                if (result.isSuccess()) {
                    callback.onSuccess(result.value())
                }
                if (result.isFailure()) {
                    callback.onFailure(result.failure())
                }
            }
        }
    }
}
