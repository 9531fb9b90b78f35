/*
 * Requests POI details from the hybrid search service and logs the outcome, then returns the
 * result unchanged to the caller.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

internal fun HybridSearch.requestPoiDetailsLogged(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure> =
    searchContext.searchService.value.requestPoiDetails(options)
        .also { result ->
            if (result.isSuccess()) {
                val response = result.value()
                // The info log includes the full options and the names of the returned POI.
                Logger.i(HybridSearch.TAG) { "HybridSearch::requestPoiDetails(options=$options) with ${response.poiDetails.poi.names} POI names." }
            }
            if (result.isFailure()) {
                val failure = result.failure()
                // A failure is logged at error level with its message, and the failure itself is
                // still returned to the caller.
                Logger.e(HybridSearch.TAG) { "HybridSearch::requestPoiDetails(options=$options) failed with message: ${failure.message}" }
            }
        }
