/*
 * Turns a generic Callback into a PoiCategoryCallback for online POI category requests. Each
 * success or failure is logged under HybridSearchService.logClass, then passed on unchanged to the
 * wrapped callback.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryCallback
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

internal class OnlinePoiCategoryCallback(
    private val callback: Callback<PoiCategoryResponse, SearchFailure>,
) : PoiCategoryCallback {

    override fun onSuccess(result: PoiCategoryResponse) {
        // The count logged here is the size of poiCategories; the message is built only when INFO
        // is enabled.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                HybridSearchService.logClass,
                LogLevel.INFO,
                "Online poi categories search succeeded with ${result.poiCategories.size} results",
                null,
            )
        }
        callback.onSuccess(result)
    }

    override fun onFailure(failure: SearchFailure) {
        // Logs the failure message at WARN and then forwards the same failure object whether or
        // not logging is on.
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                HybridSearchService.logClass,
                LogLevel.WARN,
                "Online poi categories search failed with failure: ${failure.message}.",
                null,
            )
        }
        callback.onFailure(failure)
    }
}
