/*
 * Turns a generic Callback into an AutocompleteCallback for online autocomplete. Each success or
 * failure is logged under HybridSearchService.logClass, then passed on unchanged, so the wrapped
 * callback receives exactly what the engine delivered.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.autocomplete.AutocompleteCallback
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure

internal class OnlineAutocompleteCallback(
    private val callback: Callback<AutocompleteResponse, SearchFailure>,
) : AutocompleteCallback {

    override fun onSuccess(result: AutocompleteResponse) {
        // The isLoggable check avoids building the message when INFO is off; the result is
        // forwarded either way.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                HybridSearchService.logClass,
                LogLevel.INFO,
                "Online auto-complete search succeeded with ${result.results.size} results",
                null,
            )
        }
        callback.onSuccess(result)
    }

    override fun onFailure(failure: SearchFailure) {
        // Failures log at WARN instead of INFO, and the same failure object goes on to the caller
        // whether or not it was logged.
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                HybridSearchService.logClass,
                LogLevel.WARN,
                "Online auto-complete search failed with failure: ${failure.message}.",
                null,
            )
        }
        callback.onFailure(failure)
    }
}
