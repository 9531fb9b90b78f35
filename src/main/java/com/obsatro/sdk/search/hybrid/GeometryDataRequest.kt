/*
 * Fetches geometry data through the hybrid search service, logs the outcome, and returns the
 * result untouched. Unlike the e-mobility request, it calls requestGeometryData on the service
 * itself rather than on its online search. Success is logged at INFO with the number of
 * geometries, and failure at ERROR with the failure message.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService

internal class GeometryDataRequest(
    private val search: HybridSearch,
    private val options: GeometryDataOptions
) {
    operator fun invoke(): Result<GeometryDataResponse, SearchFailure> {
        // Throws ClassCastException when the configured search service is not a
        // HybridSearchService.
        val searchService =
            search.searchContext.searchService.value as HybridSearchService
        val result = searchService.requestGeometryData(options)
        if (result.isSuccess()) {
            val response = result.value()
            // The level check keeps the message, including the string form of the options, from
            // being built when INFO logging is disabled.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearch.TAG,
                    LogLevel.INFO,
                    "HybridSearch::requestGeometryData(options=$options) " +
                        "with ${response.geometries.size} results.",
                    null
                )
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            // The same guard applies at ERROR level, so the failure message text is built only
            // when it will be written.
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearch.TAG,
                    LogLevel.ERROR,
                    "HybridSearch::requestGeometryData(options=$options) " +
                        "failed with message: ${failure.message}",
                    null
                )
            }
        }
        return result
    }
}
