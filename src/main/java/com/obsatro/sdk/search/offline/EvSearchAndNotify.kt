/*
 * Runs an offline EV charging search via runEvSearch in a supplied coroutine context and passes
 * the Result to a weakly held callback if the caller's scope is still active.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Performs an EV charging search and notifies the assigned [Callback].
 */
internal suspend fun OfflineSearch.evSearchAndNotify(
    coroutineScope: CoroutineScope,
    coroutineContext: CoroutineContext,
    callbackRef: WeakReference<Callback<EvSearchResponse, SearchFailure>>,
    options: EvSearchOptions,
) {
    // The search runs in the given context, and this call suspends until its Result comes back.
    val result = withContext(coroutineContext) { runEvSearch(options) }

    // If the listener was garbage collected, get() returns null and nothing is reported.
    if (coroutineScope.isActive) callbackRef.get()?.run {
        if (result.isSuccess()) onSuccess(result.value())
        if (result.isFailure()) onFailure(result.failure())
    }
}
