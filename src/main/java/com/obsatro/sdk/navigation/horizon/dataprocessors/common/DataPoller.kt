package com.obsatro.sdk.navigation.horizon.dataprocessors.common

import com.obsatro.sdk.location.GeoBoundingBox
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * `DataPoller` is responsible for polling and processing requests from a `RequestProcessor`.
 * It manages the lifecycle of data processing and interacts with the underlying processor to
 * subscribe to, unsubscribe from, and process data updates.
 *
 * @property requestProcessor The processor that handles data requests and implements the actual
 * request processing logic.
 * @property backgroundDispatcher A [CoroutineDispatcher] used to manage the threads where
 * processing operations occur. Defaults to [Dispatchers.IO] with limited parallelism of 1.
 */
internal class DataPoller(
    internal val requestProcessor: RequestProcessor,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1),
) : AutoCloseable {

    /**
     * Scope for launching background coroutines. This is used to manage the lifecycle
     * of coroutines that handle long-running tasks such as data polling.
     */
    private val coroutineScope =
        CoroutineScope(backgroundDispatcher + CoroutineName("DataPoller"))

    /**
     * Job representing the currently running polling loop.
     */
    private var dataSourceJob: Job? = null

    /**
     * Counter for the number of registered horizon options.
     */
    private var registeredHorizonOptionsCount: Int = 0

    /**
     * Flag indicating whether the `DataPoller` has been closed.
     * Once closed, it cannot be reused.
     */
    private var isClosed: Boolean = false

    /**
     * Closes the `DataPoller` and cancels all ongoing coroutines, effectively stopping
     * any further data processing. Once closed, it cannot be reused.
     */
    override fun close() {
        // Repeated calls do nothing.
        if (isClosed) return
        isClosed = true
        registeredHorizonOptionsCount = 0

        // Cancel the scope first so no new loop can be launched, then join the running one before
        // closing the processor.
        coroutineScope.cancel()
        // Blocks the calling thread until the polling loop has fully exited.
        runBlocking { dataSourceJob?.cancelAndJoin() }
        dataSourceJob = null
        // Runs only after the loop has stopped, so processRequest never overlaps with close.
        requestProcessor.close()
    }

    /**
     * Registers notifications from the specified horizon options.
     *
     * On the first registration, the request processor starts listening to data updates.
     */
    fun onHorizonOptionsRegistered() {
        checkNotClosed()
        // Only the first registration makes the processor listen; later ones just raise the count.
        if (registeredHorizonOptionsCount == 0) {
            requestProcessor.onHorizonOptionsRegistered()
        }
        registeredHorizonOptionsCount++
    }

    /**
     * Unregisters notifications from the specified horizon options.
     */
    fun onHorizonOptionsUnregistered() {
        checkNotClosed()
        // Prefix decrement: the teardown runs only when the last registration is removed.
        if (--registeredHorizonOptionsCount == 0) {
            // The loop is stopped and joined before the processor unsubscribes, so no request is
            // processed against torn-down subscriptions.
            runBlocking { dataSourceJob?.cancelAndJoin() }
            dataSourceJob = null
            requestProcessor.onHorizonOptionsUnregistered()
        }
    }

    /**
     * Starts processing data requests in a loop. While the scope is active, requests are
     * processed repeatedly, waiting a short interval when `processRequest()` returns `true`
     * and a longer one otherwise. Any previous job is canceled before starting a new one.
     */
    fun processRequests() {
        checkNotClosed()
        // The new coroutine cancels and joins this job before looping, so at most one loop calls
        // processRequest at a time, and the caller is not blocked.
        val previousDataSourceJob = dataSourceJob

        dataSourceJob = coroutineScope.launch {
            previousDataSourceJob?.cancelAndJoin()

            // Also exits through delay, which throws on cancellation.
            while (isActive) {
                if (requestProcessor.processRequest()) {
                    // More requests waiting: poll again after 5 ms; otherwise wait 100 ms, so an
                    // idle loop runs about ten times per second.
                    delay(PROCESS_REQUEST_SHORT_INTERVAL)
                } else {
                    delay(PROCESS_REQUEST_LONG_INTERVAL)
                }
            }
        }
    }

    /**
     * Subscribes to the specified map areas for data processing.
     *
     * @param boundingBoxes The list of [GeoBoundingBox] objects representing the map areas
     * to subscribe to.
     */
    fun subscribeAreas(boundingBoxes: List<GeoBoundingBox>) {
        checkNotClosed()
        requestProcessor.subscribeAreas(boundingBoxes)
    }

    /**
     * Unsubscribes from the specified map areas for data processing.
     *
     * @param boundingBoxes The list of [GeoBoundingBox] objects representing the map areas
     * to unsubscribe from.
     */
    fun unsubscribeAreas(boundingBoxes: List<GeoBoundingBox>) {
        checkNotClosed()
        requestProcessor.unsubscribeAreas(boundingBoxes)
    }

    private fun checkNotClosed() {
        if (isClosed) {
            // Throws IllegalStateException.
            error("DataPoller has been closed.")
        }
    }

    private companion object {

        /**
         * Short time interval used when processing has work to do.
         */
        private val PROCESS_REQUEST_SHORT_INTERVAL = 5.milliseconds

        /**
         * Longer time interval used when no new requests are found to reduce unnecessary processing.
         */
        private val PROCESS_REQUEST_LONG_INTERVAL = 100.milliseconds
    }
}
