/*
 * Requests details for an EV point of interest and passes the result to a caller's callback. The
 * search runs through the evPoiDetailsService on the task's own coroutine context, where the
 * outcome is logged, and the unchanged request result is returned to run. It reaches the callback
 * only when the launching scope has not been cancelled and the callback object is still reachable.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter
import com.obsatro.sdk.search.poidetails.EvPoiDetailsOptions
import com.obsatro.sdk.search.poidetails.EvPoiDetailsResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The callback is held through a WeakReference, so a running request does not keep the listener
 * from being collected.
 */
internal class EvPoiDetailsTask(
    private val context: CoroutineContext,
    private val callbackRef: WeakReference<Callback<EvPoiDetailsResponse, SearchFailure>>,
    private val search: OnlineSearch,
    private val options: EvPoiDetailsOptions,
) {
    suspend fun run(scope: CoroutineScope) {
        val result = withContext(context) {
            val requestResult = search.searchContext.evPoiDetailsService.value.searchEvPoiDetails(options)
            if (requestResult.isSuccess()) {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearch.TAG,
                        LogLevel.INFO,
                        "OnlineSearch::requestEvPoiDetails(options=$options) success",
                        null,
                    )
                }
            }
            if (requestResult.isFailure()) {
                val failure = requestResult.failure()
                // FailureMessageFormatter builds the ERROR message from the failure plus a prefix
                // naming the call and its options. The prefix builder is only created when ERROR
                // is loggable.
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearch.TAG,
                        LogLevel.ERROR,
                        FailureMessageFormatter.format(
                            failure,
                            StringBuilder("OnlineSearch::requestEvPoiDetails(options=").append(options)
                                .append(") failed with "),
                        ),
                        null,
                    )
                }
            }
            requestResult
        }
        // The callback is only notified while the launching scope is still active.
        if (scope.isActive) {
            val callback = callbackRef.get()
            // Success and failure are checked as two independent conditions, not as an if/else.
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
