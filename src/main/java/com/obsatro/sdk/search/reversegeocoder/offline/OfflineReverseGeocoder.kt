/*
 * Reverse geocodes positions against the onboard map through a ReverseGeocoderHolder, either
 * blocking on the caller's thread or asynchronously with a callback. The asynchronous path
 * launches on a main-dispatcher scope, runs the lookup on an IO dispatcher capped at five parallel
 * requests, and delivers the result back on main. close cancels that scope and closes the holder.
 * After that, both entry points throw.
 */
package com.obsatro.sdk.search.reversegeocoder.offline

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoder
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderOptions
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import com.obsatro.sdk.search.reversegeocoder.offline.infrastructure.OnboardReverseGeocoderClient
import com.obsatro.sdk.search.reversegeocoder.offline.infrastructure.ReverseGeocoderHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reverse geocoder that finds the places on the onboard map of an [NdsStore].
 */
public class OfflineReverseGeocoder internal constructor(
    private val holder: ReverseGeocoderHolder,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(NUMBER_OF_PARALLEL_REQUESTS),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val coroutineScope: CoroutineScope =
        CoroutineScope(mainDispatcher + CoroutineName("OfflineReverseGeocoder")),
) : ReverseGeocoder {
    /**
     * Once true, both reverseGeocode overloads throw IllegalStateException.
     */
    private var closed = false

    private fun checkNotClosed() {
        check(!closed) { "Cannot interact with the Offline Reverse Geocoder because it has been closed." }
    }

    override fun reverseGeocode(options: ReverseGeocoderOptions): Result<ReverseGeocoderResponse, SearchFailure> {
        Logger.i(TAG) { "OfflineReverseGeocoder::reverseGeocode(options=$options)" }
        checkNotClosed()
        // Runs the lookup on the calling thread, so the call blocks until the onboard search
        // finishes.
        return holder.mapper.value.geocode(options)
    }

    /**
     * Returns at once; the callback runs on the main dispatcher unless cancelled first.
     */
    override fun reverseGeocode(
        options: ReverseGeocoderOptions,
        callback: ReverseGeocoderCallback,
    ): Cancellable {
        Logger.i(TAG) { "OfflineReverseGeocoder::reverseGeocode(options=$options, callback)" }
        checkNotClosed()
        var callbackReference: ReverseGeocoderCallback? = callback
        // The coroutine reads the callback only through this weak reference. The var is captured
        // by the completion handler, which keeps the callback reachable until it clears the var
        // when the job ends.
        val callbackWeakReference = WeakReference(callbackReference)
        val job = coroutineScope.launch {
            // If the job is cancelled while the lookup runs, withContext throws on return and the
            // callback is skipped.
            val response = withContext(dispatcher) { holder.mapper.value.geocode(options) }
            callbackWeakReference.get()?.let {
                // One of onSuccess or onFailure is called, on the main dispatcher.
                if (response.isSuccess()) it.onSuccess(response.value()) else it.onFailure(response.failure())
            }
        }
        job.invokeOnCompletion { callbackReference = null }
        // Cancelling stops delivery of the result. Cancelling a job that has already finished does
        // nothing.
        return Cancellable { job.cancel() }
    }

    override fun close() {
        Logger.i(TAG) { "OfflineReverseGeocoder::close()" }
        // A second close returns early, so the holder is closed only once.
        if (closed) return
        // The scope is cancelled first, so pending callbacks are stopped before the holder is
        // closed.
        coroutineScope.cancel()
        holder.close()
        closed = true
    }

    public companion object {
        /**
         * Creates a reverse geocoder on the onboard map of [ndsStore].
         */
        @JvmStatic
        public fun create(ndsStore: NdsStore): ReverseGeocoder =
            OfflineReverseGeocoder(ReverseGeocoderHolder(OnboardReverseGeocoderClient(ndsStore)))

        private val TAG = OfflineReverseGeocoder::class
        /**
         * Upper bound on lookups running at once on the IO dispatcher. Further requests wait for a
         * free slot.
         */
        private const val NUMBER_OF_PARALLEL_REQUESTS: Int = 5
    }
}
