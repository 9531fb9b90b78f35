/*
 * Asks the hybrid search service's online search for e-mobility service providers and returns that
 * result unchanged. When the request fails, it logs a WARN message saying no offline request will
 * be tried.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService

internal class EMobilityServiceProvidersRequest(
    private val search: HybridSearch,
    private val options: EVServiceProvidersOptions
) {
    operator fun invoke(): Result<EMobilityServiceProvidersResponse, SearchFailure> {
        // The cast throws ClassCastException if the search context holds any other service type,
        // so this request needs a HybridSearchService to be configured.
        val searchService =
            search.searchContext.searchService.value as HybridSearchService
        // Online only: there is no offline fallback for this request
        val result = searchService.onlineSearch.requestEMobilityServiceProviders(options)
        // A successful result passes through without logging; only the failure path writes a
        // message.
        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearchService.logClass,
                    LogLevel.WARN,
                    "Online e-mobility service providers request failed with failure: ${failure.message}. " +
                        "Hybrid Search will not fallback to an offline request",
                    null
                )
            }
        }
        return result
    }
}
