/*
 * Fetches e-mobility service providers for one options value and reports the outcome to a
 * callback. run calls the enumeration service on the stored coroutine context, logs success at
 * INFO or the formatted failure at ERROR there, and hands the request result back to the caller's
 * context. The result is then delivered only if the passed scope is still active and the weakly
 * held callback still exists.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class EMobilityServiceProvidersTask(
    private val context: CoroutineContext,
    private val callbackRef: WeakReference<Callback<EMobilityServiceProvidersResponse, SearchFailure>>,
    private val search: OnlineSearch,
    private val options: EVServiceProvidersOptions,
) {
    suspend fun run(scope: CoroutineScope) {
        // withContext suspends run until the block completes on context and yields its last
        // expression, requestResult, so fetching and logging run there while delivery runs
        // afterwards in the caller's context.
        val result = withContext(context) {
            val requestResult = search.searchContext.enumerationService.value
                .fetchEMobilityServiceProviders(options)
            if (requestResult.isSuccess()) {
                // Checking the level first avoids building the message string when INFO logging is
                // disabled.
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearch.TAG,
                        LogLevel.INFO,
                        "OnlineSearch::requestEMobilityServiceProviders(options=$options) success",
                        null,
                    )
                }
            }
            if (requestResult.isFailure()) {
                val failure = requestResult.failure()
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearch.TAG,
                        LogLevel.ERROR,
                        FailureMessageFormatter.format(
                            failure,
                            StringBuilder("OnlineSearch::requestEMobilityServiceProviders(options=")
                                .append(options).append(") failed with "),
                        ),
                        null,
                    )
                }
            }
            requestResult
        }
        // The callback is only notified while the launching scope is still active.
        if (scope.isActive) {
            // get() returns null once the callback has been garbage collected; the result is then
            // dropped without any notification.
            val callback = callbackRef.get()
            if (callback != null) {
                if (result.isSuccess()) {
                    callback.onSuccess(result.value())
                }
                if (result.isFailure()) {
                    callback.onFailure(result.failure())
                }
            }
        }
    }
}
