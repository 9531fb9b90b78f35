/*
 * Turns a generic Callback into an EvSearchCallback for offline EV search. Each outcome is logged
 * under HybridSearchService.logClass before it is handed unchanged to the wrapped callback.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchCallback
import com.obsatro.sdk.search.ev.EvSearchResponse

internal class OfflineEvSearchCallback(
    private val callback: Callback<EvSearchResponse, SearchFailure>,
) : EvSearchCallback {

    override fun onSuccess(result: EvSearchResponse) {
        // Logs the result count only when INFO is enabled, then forwards the result whether or not
        // it was logged.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                HybridSearchService.logClass,
                LogLevel.INFO,
                "Offline search succeeded with ${result.results.size} results",
                null,
            )
        }
        callback.onSuccess(result)
    }

    override fun onFailure(failure: SearchFailure) {
        // Logs the failure message at WARN, then forwards the same failure object to the caller.
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                HybridSearchService.logClass,
                LogLevel.WARN,
                "Offline search failed with failure: ${failure.message}.",
                null,
            )
        }
        callback.onFailure(failure)
    }
}
