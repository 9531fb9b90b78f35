/*
 * Fetches charge point operators from the enumeration service in the search context, logs the
 * outcome, and returns the result as is. Unlike the search work classes, a success log here gives
 * no result count, only the options. A failure is logged at ERROR through FailureMessageFormatter
 * with a prefix naming the request and its options. Messages are built only when their level is
 * loggable. ChargePointOperatorsLaunch runs this inside withContext.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter

internal class ChargePointOperatorsWork(
    private val search: OnlineSearch,
    private val options: EVServiceProvidersOptions,
) {

    operator fun invoke(): Result<ChargePointOperatorsResponse, SearchFailure> {
        // The enumeration service is looked up through the shared search context on every call.
        val result =
            search.searchContext.enumerationService.value.fetchChargePointOperators(options)
        if (result.isSuccess()) {
            // The check keeps the options string from being built when INFO is disabled.
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearch.TAG,
                    LogLevel.INFO,
                    "OnlineSearch::requestChargePointOperators(options=$options) success",
                    null,
                )
            }
        }
        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.ERROR)) {
                // The formatter is given the failure plus a builder holding the request name and
                // options, and its return value is what gets logged.
                Logger.__writeln_internal_do_not_use__(
                    OnlineSearch.TAG,
                    LogLevel.ERROR,
                    FailureMessageFormatter.format(
                        failure,
                        StringBuilder("OnlineSearch::requestChargePointOperators(options=").append(options)
                            .append(") failed with "),
                    ),
                    null,
                )
            }
        }
        // The result is passed back untouched; logging has no effect on it.
        return result
    }
}
