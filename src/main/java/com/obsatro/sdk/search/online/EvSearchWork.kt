/*
 * Runs an EV search through the service in the search context, logs the outcome, and returns the
 * result unchanged. A success is logged at INFO with the size of the results list. A failure is
 * logged at ERROR with a message from FailureMessageFormatter, built from the failure and a prefix
 * naming evSearch and its options. Each message is built only when its level is loggable.
 * EvSearchLaunch calls this inside withContext.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter

internal class EvSearchWork(
    private val search: OnlineSearch,
    private val options: EvSearchOptions,
) {

    operator fun invoke(): Result<EvSearchResponse, SearchFailure> {
        // The EV search service is fetched from the shared search context on each invocation.
        val result = search.searchContext.evSearchService.value.evSearch(options)
        if (result.isSuccess()) {
            val success = result.value()
            // The guard avoids formatting the options and result count when INFO logging is off.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearch.TAG,
                    LogLevel.INFO,
                    "OnlineSearch::evSearch(options=$options) success with ${success.results.size} results.",
                    null,
                )
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.ERROR)) {
                // The logged text is what the formatter returns for the failure and the prefix
                // builder naming the call and options.
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearch.TAG,
                    LogLevel.ERROR,
                    FailureMessageFormatter.format(
                        failure,
                        StringBuilder("OnlineSearch::evSearch(options=").append(options)
                            .append(") failed with "),
                    ),
                    null,
                )
            }
        }
        // Callers receive exactly the service's result; logging only reads it.
        return result
    }
}
