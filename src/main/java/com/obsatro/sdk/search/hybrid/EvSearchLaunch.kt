/*
 * Runs an EV search on the given coroutine context and reports it to a weakly held callback,
 * following the same delivery steps as the autocomplete launcher.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.evSearchLaunch(
    context: CoroutineContext,
    reference: WeakReference<Callback<EvSearchResponse, SearchFailure>>,
    search: HybridSearch,
    options: EvSearchOptions
) {
    val response = withContext(context) { search.evSearchWithContext(options) }
    // Nothing is delivered if the scope was cancelled during the search or the callback has
    // already been garbage collected.
    if (isActive) {
        reference.get()?.let { callback ->
            if (response.isSuccess()) {
                callback.onSuccess(response.value())
            }
            if (response.isFailure()) {
                callback.onFailure(response.failure())
            }
        }
    }
}
