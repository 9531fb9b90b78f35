package com.obsatro.sdk.map.display.dataprovider.default_

import android.net.Uri
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.httphandler.HttpHandler
import com.obsatro.sdk.common.httphandler.HttpHandlerFailure
import com.obsatro.sdk.common.httphandler.ResponseData
import com.obsatro.sdk.map.display.common.coroutines.DispatchersConfig
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.internal.RequestRetryLoop
import com.obsatro.sdk.map.display.dataprovider.internal.ScheduleNextRequestContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Loads one online URI for the map: retries while the network fails, hands the data to the
 * listener, and loads it again once the server's validity period has passed, so live data such as
 * traffic stays current. Closing stops all of it.
 */
internal class MapDisplayOnlineRequestHandler(
    val httpHandler: HttpHandler,
    private val uri: Uri,
    val allowCaching: Boolean,
    private val listener: DataProviderListener,
    val backgroundDispatcher: CoroutineDispatcher = DispatchersConfig.IO,
) : AutoCloseable {
    private val scope = CoroutineScope(backgroundDispatcher)
    private var job: Job? = null

    /**
     * Starts the request, after [delay] when it is not null.
     */
    fun scheduleNextRequest(delay: Duration?) {
        job?.cancel()
        job = scope.launch {
            delay?.let { delay(it) }
            RequestRetryLoop(this, this@MapDisplayOnlineRequestHandler, uri).run()
        }
    }

    /**
     * Loads the URI again after [validFor].
     */
    fun scheduleRefreshing(validFor: Duration) {
        job = scope.launch {
            delay(validFor)
            ScheduleNextRequestContinuation(this@MapDisplayOnlineRequestHandler).run()
        }
    }

    /**
     * Whether [result] is worth another attempt: a failure without an HTTP status, such as a lost
     * connection.
     */
    fun shouldRetry(result: Either<HttpHandlerFailure, ResponseData>): Boolean =
        result is Either.Left && (result.leftValue as? HttpHandlerFailure.HttpFailure)?.responseErrorCode == null

    fun handleResult(result: Either<HttpHandlerFailure, ResponseData>) {
        when (result) {
            is Either.Left -> listener.onFailure(uri, result.leftValue.message)
            is Either.Right -> {
                val response = result.rightValue
                val data = response.data
                if (response.code in HTTP_OK_RANGE && data != null) {
                    listener.onSuccess(data)
                    response.validFor?.takeIf { it.isPositive() }?.let(::scheduleRefreshing)
                } else {
                    listener.onFailure(uri, "HTTP ${response.code}")
                }
            }
        }
    }

    override fun close() {
        scope.cancel()
    }

    private companion object {
        val HTTP_OK_RANGE = 200..299
    }
}
