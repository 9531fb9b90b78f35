package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Holds options until invoked. owner.offlineSearch is read on each invoke, not at construction.
 */
internal class OfflineAutocompleteLambda(
    private val owner: HybridSearchService,
    private val options: AutocompleteOptions,
) {

    /**
     * Returns whatever autocompleteSearch returns, wrapping callback for logging.
     */
    operator fun invoke(callback: Callback<AutocompleteResponse, SearchFailure>) = owner.offlineSearch.autocompleteSearch(
        options = options,
        callback = OfflineAutocompleteCallback(callback),
    )
}
