/*
 * Asks the offline service for POI categories, logs either the category count or the failure
 * message, and returns the Result as received so the notify helper can deliver it.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse

internal suspend fun OfflineSearch.fetchPoiCategoriesLogged(options: PoiCategoryOptions): Result<PoiCategoryResponse, SearchFailure> {
    val result = searchContext.serviceLazy.value.getPoiCategories(options)
    if (result.isSuccess()) {
        // The count is the size of poiCategories, so an empty list still logs as a success with 0
        // categories.
        Logger.i(OfflineSearch.TAG) { "OfflineSearch::requestPoiCategories(options=$options) success with ${result.value().poiCategories.size} categories" }
    }
    if (result.isFailure()) {
        Logger.e(OfflineSearch.TAG) { "OfflineSearch::requestPoiCategories(options=$options) failed with ${result.failure().message}" }
    }
    return result
}
