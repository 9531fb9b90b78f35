/*
 * Runs the offline service's EV service-provider lookup, logs the outcome and returns the Result
 * unchanged; the EV notify helper runs it on its IO context and passes the same Result to a
 * callback.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions

internal suspend fun OfflineSearch.fetchEMobilityServiceProvidersLogged(options: EVServiceProvidersOptions):
    Result<EMobilityServiceProvidersResponse, SearchFailure> {
    val result = searchContext.serviceLazy.value.getEvServiceProviders(options)
    if (result.isSuccess()) {
        // The count sums providers across all result entries, so entries holding 2 and 3 providers
        // log 5 results.
        Logger.i(OfflineSearch.TAG) {
            "OfflineSearch::requestEMobilityServiceProviders(options=$options) success with " +
                "${result.value().results.map { it.eMobilityServiceProviders }.flatten().size} results"
        }
    }
    if (result.isFailure()) {
        Logger.e(OfflineSearch.TAG) { "OfflineSearch::requestEMobilityServiceProviders(options=$options) failed with ${result.failure().message}" }
    }
    return result
}
