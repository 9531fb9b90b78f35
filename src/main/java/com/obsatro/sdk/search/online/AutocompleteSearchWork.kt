/*
 * Performs the autocomplete request through the service held in the search context, logs the
 * outcome, and returns the result unchanged. A success is logged at INFO with the number of
 * results. A failure is logged at ERROR with a message that FailureMessageFormatter builds from a
 * prefix naming the call and its options. Each message is built only when its level is loggable.
 * invoke returns directly rather than suspending, and AutocompleteSearchLaunch calls it inside
 * withContext.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.autocomplete.AutocompleteOptions
import com.obsatro.sdk.search.autocomplete.AutocompleteResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter

internal class AutocompleteSearchWork(
    private val search: OnlineSearch,
    private val options: AutocompleteOptions,
) {

    operator fun invoke(): Result<AutocompleteResponse, SearchFailure> {
        // The service is read from the shared search context on each call, not kept by this class.
        val result = search.searchContext.autocompleteSearchService.value.autocomplete(options)
        if (result.isSuccess()) {
            val success = result.value()
            // The guard skips building the options string and the result count when INFO output is
            // off.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearch.TAG,
                    LogLevel.INFO,
                    "OnlineSearch::autocompleteSearch(options=$options) success with ${success.results.size} results.",
                    null,
                )
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.ERROR)) {
                // The formatter receives the failure and a builder already holding the call name
                // and options; the logged text is whatever it returns.
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearch.TAG,
                    LogLevel.ERROR,
                    FailureMessageFormatter.format(
                        failure,
                        StringBuilder("OnlineSearch::autocompleteSearch(options=").append(options)
                            .append(") failed with "),
                    ),
                    null,
                )
            }
        }
        // Logging only reads the result, so callers get exactly what the service returned.
        return result
    }
}
