/*
 * A suspend function object that runs an autocomplete request with fixed options on the owner's
 * offline engine. It wraps the caller's callback so outcomes are logged, and returns the engine's
 * Cancellable.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure

internal class OfflineAutocompleteLambda(
    private val owner: HybridSearchService,
    private val options: AutocompleteOptions,
) : suspend (Callback<AutocompleteResponse, SearchFailure>) -> Cancellable {

    /**
     * offlineSearch is read from owner on each call, not captured when this object is built.
     */
    override suspend fun invoke(callback: Callback<AutocompleteResponse, SearchFailure>): Cancellable = owner.offlineSearch.autocompleteSearch(
        options = options,
        callback = OfflineAutocompleteCallback(callback),
    )
}
