/*
 * Answers reverse geocoding requests by passing a primary and an alternative geocode coroutine,
 * plus a network state provider, to the hybrid coordinator of a lazily built service, then logging
 * how long the call took and whether it succeeded. The blocking overload waits on the calling
 * thread while the work runs on a dispatcher that allows at most five requests at once. The
 * callback overload launches in a scope on the main dispatcher, hops to that limited dispatcher
 * for the work, and hands the result back on the scope's dispatcher. A closed flag gates both
 * overloads, and close cancels the scope and then closes both geocoders.
 */
package com.obsatro.sdk.search.reversegeocoder.hybrid

import android.content.Context
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import com.obsatro.sdk.search.reversegeocoder.hybrid.internal.AlternativeReverseGeocodeCoroutine
import com.obsatro.sdk.search.reversegeocoder.hybrid.internal.PrimaryReverseGeocodeCoroutine
import com.obsatro.sdk.search.reversegeocoder.offline.OfflineReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.online.OnlineReverseGeocoder
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Implementation of the ReverseGeocoder interface.
 */
class HybridReverseGeocoder internal constructor(
    private val hybridReverseGeocoderContext: HybridReverseGeocoderContext,
    private val dispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(
            NUMBER_OF_PARALLEL_REQUESTS,
        ),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(mainDispatcher + CoroutineName("HybridReverseGeocoder")),
) : ReverseGeocoder {
    /**
     * Set only by close and never reset, so a closed instance stays unusable.
     */
    private var closed: Boolean = false

    /**
     * Guard called first by both reverseGeocode overloads, so no request starts after close.
     */
    private fun checkNotClosed() {
        if (closed) {
            throw IllegalStateException(
                "Cannot interact with the Online Search Client because it has been closed.",
            )
        }
    }

    /**
     * A second call only logs and returns, so the cancel and the completion handler are registered
     * once.
     */
    override fun close() {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "> HybridReverseGeocoder::close()", null)
        }
        if (closed) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "HybridReverseGeocoder has already been closed.",
                    null,
                )
            }
            return
        }
        // Cancelling alone does not wait. The geocoders are closed only once every launched
        // request has finished unwinding, so no coroutine still uses them, without blocking this thread.
        coroutineScope.cancel()
        // The handler also runs at once if the scope's job has already completed, so the geocoders
        // are still closed in that case.
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion {
            hybridReverseGeocoderContext.primaryGeocoder.close()
            hybridReverseGeocoderContext.alternativeGeocoder.close()
        }
        // Set after the cancel, so checkNotClosed rejects every later request even though the
        // cancelled scope would no longer start new coroutines anyway.
        closed = true
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "< HybridReverseGeocoder::close()", null)
        }
    }

    /**
     * Blocking overload: returns the coordinator's result unchanged, whether it is a success or a
     * failure.
     */
    override fun reverseGeocode(options: ReverseGeocoderOptions): Result<ReverseGeocoderResponse, SearchFailure> {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "HybridReverseGeocoder::reverseGeocode(options=$options)",
                null,
            )
        }
        checkNotClosed()
        // Taken before runBlocking, so the logged time includes any wait for a free slot on the
        // limited dispatcher; for example a start of 1000 and an end of 1250 log "succeeded in 250
        // ms".
        val startTime = System.currentTimeMillis()

        // The calling thread waits here while the block runs on the dispatcher that allows five
        // parallel requests.
        return runBlocking(dispatcher) {
            // Reading value builds the service on first use; every later call reuses that same
            // instance.
            val reverseGeocodingSearchService = hybridReverseGeocoderContext.reverseGeocodingSearchService.value
            val response =
                reverseGeocodingSearchService.hybridCoordinator.callAsync(
                    primary =
                        PrimaryReverseGeocodeCoroutine(
                            reverseGeocodingSearchService,
                            options,
                        ),
                    alternative =
                        AlternativeReverseGeocodeCoroutine(
                            reverseGeocodingSearchService,
                            options,
                        ),
                    networkStateProvider = reverseGeocodingSearchService.networkStateProvider,
                )

            // Success and failure are checked separately and only drive logging; neither changes
            // the returned value.
            when {
                response.isSuccess() -> {
                    val result = response.value()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.INFO,
                            "HybridReverseGeocoder::reverseGeocode(options=$options) succeeded in $elapsed ms",
                            null,
                        )
                    }
                }
            }
            when {
                response.isFailure() -> {
                    val failure = response.failure()
                    val elapsed = System.currentTimeMillis() - startTime
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.INFO,
                            "HybridReverseGeocoder::reverseGeocode(options=$options) failed in $elapsed ms" +
                                " with ${failure.message}.",
                            null,
                        )
                    }
                }
            }
            // Value of the runBlocking block, and so the method's return value.
            response
        }
    }

    /**
     * Suspending twin of the blocking overload, used by the callback overload inside its launched
     * coroutine; unlike that overload, it takes the start time before logging.
     */
    private suspend fun reverseGeocodeAsync(options: ReverseGeocoderOptions): Result<ReverseGeocoderResponse, SearchFailure> {
        val startTime = System.currentTimeMillis()
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "HybridReverseGeocoder::reverseGeocode(options=$options)",
                null,
            )
        }
        val reverseGeocodingSearchService = hybridReverseGeocoderContext.reverseGeocodingSearchService.value

        val response =
            reverseGeocodingSearchService.hybridCoordinator.callAsync(
                primary =
                    PrimaryReverseGeocodeCoroutine(
                        reverseGeocodingSearchService,
                        options,
                    ),
                alternative =
                    AlternativeReverseGeocodeCoroutine(
                        reverseGeocodingSearchService,
                        options,
                    ),
                networkStateProvider = reverseGeocodingSearchService.networkStateProvider,
            )

        // Same logging-only branches as the blocking path; the response is returned as is.
        when {
            response.isSuccess() -> {
                val result = response.value()
                val elapsed = System.currentTimeMillis() - startTime
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "HybridReverseGeocoder::reverseGeocode(options=$options) succeeded in $elapsed ms",
                        null,
                    )
                }
            }
        }
        when {
            response.isFailure() -> {
                val failure = response.failure()
                val elapsed = System.currentTimeMillis() - startTime
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        "HybridReverseGeocoder::reverseGeocode(options=$options) failed in $elapsed ms" +
                            " with ${failure.message}.",
                        null,
                    )
                }
            }
        }
        return response
    }

    /**
     * Returns at once; the result arrives later through the callback unless the job is cancelled
     * first or the callback has been garbage-collected.
     */
    override fun reverseGeocode(
        options: ReverseGeocoderOptions,
        callback: ReverseGeocoderCallback,
    ): Cancellable {
        checkNotClosed()
        // Strong reference kept until the job completes; the coroutine itself only sees the weak one.
        var callbackReference: ReverseGeocoderCallback? = callback
        // The coroutine reads only this weak reference; the strong one is held by the completion
        // handler registered below.
        val callbackWeakReference = WeakReference(callbackReference)
        // Launched in the main-dispatcher scope, so the callback is invoked on that dispatcher
        // after the work returns from the limited one.
        val job =
            coroutineScope.launch {
                // If the job is cancelled before this returns, withContext throws
                // CancellationException and no callback is invoked.
                val response = withContext(dispatcher) { reverseGeocodeAsync(options) }
                // A null here means the callback was collected, and the result is dropped without
                // notice.
                callbackWeakReference.get()?.let { reverseGeocoderCallback ->
                    if (response.isSuccess()) {
                        reverseGeocoderCallback.onSuccess(response.value())
                    } else {
                        reverseGeocoderCallback.onFailure(response.failure())
                    }
                }
            }
        // Runs on any completion, whether normal, cancelled or failed, so the strong reference is
        // released in each case.
        job.invokeOnCompletion { callbackReference = null }
        return object : Cancellable {
            override fun cancel() {
                // Cancels only this request's job; the scope and any other running requests are
                // unaffected.
                job.cancel()
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            apiKey: String,
            ndsStore: NdsStore,
            customApiUrl: URL? = null,
        ): ReverseGeocoder {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "create(customApiUrl=$customApiUrl)", null)
            }
            // Wires the online geocoder as primary and the offline one as alternative; the online
            // one also receives the store's geopolitical view.
            return HybridReverseGeocoder(
                HybridReverseGeocoderContext(
                    primaryApi = OnlineReverseGeocoder.create(context, apiKey, customApiUrl, ndsStore.geopoliticalView),
                    alternativeApi = OfflineReverseGeocoder.create(ndsStore),
                    networkStateProvider = NetworkStateProviderFactory.create(context),
                ),
            )
        }

        /**
         * Class reference passed as the log tag to every Logger call here.
         */
        private val TAG = HybridReverseGeocoder::class
        /**
         * Parallelism cap for the default request dispatcher.
         */
        private const val NUMBER_OF_PARALLEL_REQUESTS: Int = 5
    }
}
