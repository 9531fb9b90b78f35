/*
 * Runs one autocomplete request on a given coroutine context and reports the outcome to a callback
 * held only by a weak reference. The request itself runs inside withContext. After that, the
 * outcome is delivered only if the scope passed in is still active and the callback has not been
 * garbage collected. A success goes to onSuccess and a failure goes to onFailure.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class AutocompleteSearchLaunch(
    private val coroutineContext: CoroutineContext,
    private val weakRefToCurrentCallback: WeakReference<Callback<AutocompleteResponse, SearchFailure>>,
    private val search: OnlineSearch,
    private val options: AutocompleteOptions,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // withContext suspends until the work returns, then resumes in the caller's context, so
        // the callback runs there and not on coroutineContext.
        val result = withContext(coroutineContext) {
            AutocompleteSearchWork(search = search, options = options).invoke()
        }

        // This check comes after the work finishes, so if the scope is cancelled meanwhile, the
        // result is dropped without any callback.
        if (coroutineScope.isActive) {
            // If the caller's callback has been garbage collected, get() returns null and the
            // result is discarded.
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
