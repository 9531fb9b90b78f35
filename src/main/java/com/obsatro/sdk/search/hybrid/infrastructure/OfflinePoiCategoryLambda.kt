package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

/**
 * Holds options until invoked. owner.offlineSearch is read on each invoke, not at construction.
 */
internal class OfflinePoiCategoryLambda(
    private val owner: HybridSearchService,
    private val options: PoiCategoryOptions,
) {

    /**
     * Returns whatever requestPoiCategories returns, wrapping callback for logging.
     */
    operator fun invoke(callback: Callback<PoiCategoryResponse, SearchFailure>) = owner.offlineSearch.requestPoiCategories(
        options = options,
        callback = OfflinePoiCategoryCallback(callback),
    )
}
