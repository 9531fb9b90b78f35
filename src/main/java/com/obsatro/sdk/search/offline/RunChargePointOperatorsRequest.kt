/*
 * Asks the offline search service for EV service providers, logs the outcome, and returns the
 * Result as is; requestChargePointOperatorsAndNotify calls it inside withContext.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions

/**
 * Performs an EV charge point operators request against the `OfflineSearch` service and logs the outcome.
 */
internal suspend fun OfflineSearch.runChargePointOperatorsRequest(
    options: EVServiceProvidersOptions,
): Result<ChargePointOperatorsResponse, SearchFailure> {
    // The options go to searchEvServiceProviders, whose Result is passed back without change.
    val result = searchContext.serviceLazy.value.searchEvServiceProviders(options)
    if (result.isSuccess()) {
        // Each log line includes the options, so the logged count or failure message can be
        // matched to its request.
        Logger.i(OfflineSearch.TAG) { "OfflineSearch::requestChargePointOperators(options=$options) success with ${result.value().results.size} results" }
    }
    if (result.isFailure()) {
        Logger.e(OfflineSearch.TAG) { "OfflineSearch::requestChargePointOperators(options=$options) failed with ${result.failure().message}" }
    }
    return result
}
