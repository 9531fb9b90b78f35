/*
 * Runs an EV charging search on the offline service, logs success or failure, and returns the
 * Result unchanged for evSearchAndNotify to deliver.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse

/**
 * Performs an EV charging search against the `OfflineSearch` service and logs the outcome.
 */
internal suspend fun OfflineSearch.runEvSearch(
    options: EvSearchOptions,
): Result<EvSearchResponse, SearchFailure> {
    // Suspends until the service's searchEv answers with a Result.
    val result = searchContext.serviceLazy.value.searchEv(options)
    if (result.isSuccess()) {
        Logger.i(OfflineSearch.TAG) { "OfflineSearch::evSearch(options=$options) success with ${result.value().results.size} results" }
    }
    if (result.isFailure()) {
        // Failures are logged at error level with the failure message, and the Result is still
        // returned so the caller can report it.
        Logger.e(OfflineSearch.TAG) { "OfflineSearch::evSearch(options=$options) failed with ${result.failure().message}" }
    }
    return result
}
