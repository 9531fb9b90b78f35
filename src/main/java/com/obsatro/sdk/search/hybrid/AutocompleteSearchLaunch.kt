/*
 * Runs an autocomplete search on the given coroutine context and hands its result to a weakly held
 * callback back in the calling scope. Delivery is skipped when the scope is no longer active or
 * the callback has been garbage collected.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.autocompleteSearchLaunch(
    context: CoroutineContext,
    reference: WeakReference<Callback<AutocompleteResponse, SearchFailure>>,
    search: HybridSearch,
    options: AutocompleteOptions
) {
    // Suspends until the search finishes on the supplied context.
    val response = withContext(context) { search.autocompleteSearchWithContext(options) }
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
