/*
 * Requests POI categories by passing an online lambda and an offline lambda to the hybrid
 * coordinator, together with the service's network state provider. It then logs the coordinator's
 * result and returns it. This is the only request among these that suspends, because the
 * coordinator call is asynchronous. Success is logged at INFO with the number of categories, and
 * failure at ERROR with the failure message.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService
import com.obsatro.sdk.search.hybrid.infrastructure.OfflinePoiCategoryLambda
import com.obsatro.sdk.search.hybrid.infrastructure.OnlinePoiCategoryLambda
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

internal class PoiCategoryRequest(
    private val search: HybridSearch,
    private val options: PoiCategoryOptions
) {
    suspend operator fun invoke(): Result<PoiCategoryResponse, SearchFailure> {
        val searchService =
            search.searchContext.searchService.value as HybridSearchService
        // Both lambdas are built up front from the same service and options. Which of them runs,
        // and whether a failure of one leads to the other, is decided by the coordinator.
        val result = searchService.hybridCoordinator.callAsync(
            OnlinePoiCategoryLambda(searchService, options),
            OfflinePoiCategoryLambda(searchService, options),
            networkStateProvider = searchService.networkStateProvider,
        )
        if (result.isSuccess()) {
            val response = result.value()
            // The guard keeps the message string, with the options and the category count, from
            // being built when INFO logging is off.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearch.TAG,
                    LogLevel.INFO,
                    "HybridSearch::requestPoiCategories(options=$options) " +
                        "with ${response.poiCategories.size} results.",
                    null
                )
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearch.TAG,
                    LogLevel.ERROR,
                    "HybridSearch::requestPoiCategories(options=$options) " +
                        "failed with message: ${failure.message}",
                    null
                )
            }
        }
        return result
    }
}
