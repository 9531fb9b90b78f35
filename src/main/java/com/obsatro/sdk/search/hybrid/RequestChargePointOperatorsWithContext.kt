/*
 * Requests charge point operators from the online search only, logs any failure as a warning, and
 * returns the online result as is.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService

internal fun HybridSearch.requestChargePointOperatorsWithContext(
    options: EVServiceProvidersOptions
): Result<ChargePointOperatorsResponse, SearchFailure> {
    return (searchContext.searchService.value as HybridSearchService).run {
        // Unlike autocomplete, no offline alternative is tried here, so a failure goes straight
        // back to the caller.
        val result = onlineSearch.requestChargePointOperators(options)
        if (result.isFailure()) {
            val failure = result.failure()
            // The level check keeps the warning string from being built when WARN is filtered out.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    HybridSearchService.logClass,
                    LogLevel.WARN,
                    "Online Charge point operators request " +
                        "failed with failure: ${failure.message}. " +
                        "Hybrid Search will not fallback to an offline request",
                    null
                )
            }
        }
        result
    }
}
