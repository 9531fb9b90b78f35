/*
 * Runs an autocomplete query against the offline search service held in searchContext, logs the
 * outcome and returns the Result unchanged to callers such as autocompleteSearchAndNotify.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * Performs an autocomplete search against the `OfflineSearch` service and logs the outcome.
 */
internal suspend fun OfflineSearch.runAutocompleteSearch(
    options: AutocompleteOptions,
): Result<AutocompleteResponse, SearchFailure> {
    // The service call suspends and yields a Result typed over AutocompleteResponse and
    // SearchFailure.
    val result = searchContext.serviceLazy.value.autocomplete(options)
    if (result.isSuccess()) {
        // Success logs the result count at info level, and failure logs the failure message at
        // error level.
        Logger.i(OfflineSearch.TAG) { "OfflineSearch::autocompleteSearch(options=$options) success with ${result.value().results.size} results" }
    }
    if (result.isFailure()) {
        Logger.e(OfflineSearch.TAG) { "OfflineSearch::autocompleteSearch(options=$options) failed with ${result.failure().message}" }
    }
    return result
}
