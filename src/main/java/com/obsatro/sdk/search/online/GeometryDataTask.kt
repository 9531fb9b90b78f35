/*
 * Loads geometry data for the given options and reports it to a callback. run performs
 * fetchGeometryData on the stored coroutine context, logs there, and returns the request result.
 * Only after withContext returns does it check the scope and the weak callback reference. If the
 * scope is cancelled or the callback has been collected, the result is discarded without any call.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import com.obsatro.sdk.search.geometrydata.GeometryDataResponse
import com.obsatro.sdk.search.online.internal.FailureMessageFormatter
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class GeometryDataTask(
    private val context: CoroutineContext,
    private val callbackRef: WeakReference<Callback<GeometryDataResponse, SearchFailure>>,
    private val search: OnlineSearch,
    private val options: GeometryDataOptions,
) {
    suspend fun run(scope: CoroutineScope) {
        // The block's final expression, requestResult, becomes result, so the callback receives
        // exactly what the geometry service returned.
        val result = withContext(context) {
            val requestResult = search.searchContext.geometryDataService.value.fetchGeometryData(options)
            if (requestResult.isSuccess()) {
                // The response is read here only to put its geometries value into the INFO
                // message. The callback later gets the value from requestResult itself.
                val response = requestResult.value()
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearch.TAG,
                        LogLevel.INFO,
                        "OnlineSearch::requestGeometryData(options=$options) success with " +
                            "${response.geometries} geometries.",
                        null,
                    )
                }
            }
            if (requestResult.isFailure()) {
                val failure = requestResult.failure()
                // Failures are logged on the coroutine context before delivery, so the ERROR entry
                // is written even when the scope is no longer active or the callback is gone.
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        OnlineSearch.TAG,
                        LogLevel.ERROR,
                        FailureMessageFormatter.format(
                            failure,
                            StringBuilder("OnlineSearch::requestGeometryData(options=").append(options)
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
