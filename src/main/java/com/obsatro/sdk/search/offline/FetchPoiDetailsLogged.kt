/*
 * Fetches POI details from the offline service and logs the outcome before returning the Result
 * untouched; unlike the category and provider variants, the success log carries no count.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse

internal suspend fun OfflineSearch.fetchPoiDetailsLogged(options: PoiDetailsOptions): Result<PoiDetailsResponse, SearchFailure> {
    val result = searchContext.serviceLazy.value.getPoiDetails(options)
    if (result.isSuccess()) {
        Logger.i(OfflineSearch.TAG) { "OfflineSearch::requestPoiDetails(options=$options) success" }
    }
    if (result.isFailure()) {
        // Only the failure's message is logged, not the failure object itself.
        Logger.e(OfflineSearch.TAG) { "OfflineSearch::requestPoiDetails(options=$options) failed with ${result.failure().message}" }
    }
    return result
}
