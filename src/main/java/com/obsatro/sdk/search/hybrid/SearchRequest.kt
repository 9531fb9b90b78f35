/*
 * Runs a search on the hybrid search service, logs either the number of results or the failure
 * message, and returns the result unchanged.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * This is a suspend function, so callers such as deliverSearch must run it inside a coroutine.
 */
internal suspend fun HybridSearch.searchLogged(options: SearchOptions): Result<SearchResponse, SearchFailure> =
    searchContext.searchService.value.search(options)
        .also { result ->
            if (result.isSuccess()) {
                val response = result.value()
                // The options are written through toLogString rather than their default string
                // form, and the count is the size of response.results.
                Logger.i(HybridSearch.TAG) {
                    "HybridSearch::search(options=${options.toLogString()}) with ${response.results.size} results."
                }
            }
            if (result.isFailure()) {
                val failure = result.failure()
                Logger.e(HybridSearch.TAG) {
                    "HybridSearch::search(options=${options.toLogString()} failed with message: ${failure.message}"
                }
            }
        }
