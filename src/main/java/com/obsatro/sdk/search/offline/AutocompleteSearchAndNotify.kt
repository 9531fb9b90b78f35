/*
 * Runs an offline autocomplete search through runAutocompleteSearch in a supplied coroutine
 * context and reports the Result to a weakly held callback, but only while the caller's scope is
 * still active.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Performs an autocomplete search and notifies the assigned [Callback].
 */
internal suspend fun OfflineSearch.autocompleteSearchAndNotify(
    coroutineScope: CoroutineScope,
    coroutineContext: CoroutineContext,
    callbackRef: WeakReference<Callback<AutocompleteResponse, SearchFailure>>,
    options: AutocompleteOptions,
) {
    // Suspends until the search finishes in the supplied context, then resumes in the caller's
    // context.
    val result = withContext(coroutineContext) { runAutocompleteSearch(options) }

    // If the scope has been cancelled or the callback has been garbage collected, the result is
    // dropped without notice.
    if (coroutineScope.isActive) callbackRef.get()?.run {
        if (result.isSuccess()) onSuccess(result.value())
        if (result.isFailure()) onFailure(result.failure())
    }
}
