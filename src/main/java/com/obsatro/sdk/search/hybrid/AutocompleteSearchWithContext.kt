/*
 * Runs an autocomplete request through the hybrid coordinator, which is given an online lambda as
 * primary, an offline lambda as alternative, and the network state provider. It then logs the
 * outcome and returns the coordinator's result unchanged. The cast requires the search context's
 * service to be a HybridSearchService; any other type throws ClassCastException.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService
import com.obsatro.sdk.search.hybrid.infrastructure.OfflineAutocompleteLambda
import com.obsatro.sdk.search.hybrid.infrastructure.OnlineAutocompleteLambda

internal suspend fun HybridSearch.autocompleteSearchWithContext(
    options: AutocompleteOptions
): Result<AutocompleteResponse, SearchFailure> =

    (searchContext.searchService.value as HybridSearchService).run {
        // The timeout keeps its default value
        val result = hybridCoordinator.callAsync(
            primary = OnlineAutocompleteLambda(this, options),
            alternative = OfflineAutocompleteLambda(this, options),
            networkStateProvider = networkStateProvider
        )
        // A success is logged at INFO with its result count, and the level check avoids building
        // the message when INFO is filtered out.
        if (result.isSuccess()) {
            val response = result.value()
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearch.TAG,
                    LogLevel.INFO,
                    "HybridSearch::autocompleteSearch" +
                        "(options=$options) with ${response.results.size} results.",
                    null
                )
            }
        }
        // A failure is logged at ERROR with its message; logging never alters what is returned.
        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearch.TAG,
                    LogLevel.ERROR,
                    "HybridSearch::autocompleteSearch" +
                        "(options=$options) failed with message: ${failure.message}",
                    null
                )
            }
        }
        result
    }
