package com.obsatro.sdk.map.display.trafficdataprovider

import android.net.Uri
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.uri.getTileOptions
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.trafficdataprovider.common.tags
import com.obsatro.sdk.map.display.trafficdataprovider.common.toGeoBoundingBox
import com.obsatro.sdk.map.display.trafficdataprovider.common.toMapType
import com.obsatro.sdk.maps.traffic.TrafficTileGenerator
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.traffic.TrafficChangedListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Traffic request handler.
 *
 * @param uri Request uri.
 * @param listener Listener notified about the request result.
 * @param trafficClient Instance of Traffic class from the SDK.
 * @param backgroundDispatcher Dispatcher used for building and sending requests to the backend.
 * @param mainDispatcher Dispatcher on which the request coroutines are launched.
 * @param minimumZoomLevel Minimal zoom level for which we will request the traffic tile.
 */
@Suppress("LongParameterList")
internal class TrafficRequestHandler(
    private val uri: Uri,
    private val listener: DataProviderListener,
    private val trafficClient: Traffic,
    private val backgroundDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
    private val minimumZoomLevel: Int,
) : AutoCloseable, TrafficChangedListener {
    private var requestJob: Job? = null
    /**
     * Coroutines start on the main dispatcher; all parsing and fetching switches to
     * backgroundDispatcher.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(mainDispatcher + CoroutineName("TrafficRequestHandler"))

    /**
     * Overwrites requestJob, so callers cancel any earlier job first or lose the handle to it.
     */
    private fun dispatchRequest() {
        requestJob = coroutineScope.launch {
            withContext(backgroundDispatcher) {
                // A URI without readable zoom, x and y reports a failure and sends no traffic
                // request.
                val options = uri.getTileOptions()
                    .getOrElse {
                        onFailure("Unable to get the tile options for uri=${uri}")
                        return@withContext
                    }

                // Below the minimum zoom the listener is never notified, neither with success nor
                // failure.
                if (options.zoomLevel < minimumZoomLevel) {
                    return@withContext
                }

                val boundingBox = TrafficTileGenerator.getBoundingBox(
                    options.zoomLevel,
                    options.x,
                    options.y,
                )

                // Runs on backgroundDispatcher, so the listener callbacks below are invoked from
                // that thread, not the main one.
                val response = trafficClient.getTrafficEvents(boundingBox.toGeoBoundingBox())
                ensureActive()
                when (response) {
                    is Result.Success -> {
                        val trafficResponse = response.value()
                        // An empty event list produces no tile and no callback.
                        if (trafficResponse.trafficEvents.isNotEmpty()) {
                            onSuccess(
                                TrafficTileGenerator.getTile(
                                    trafficResponse.trafficEvents.toMapType(),
                                    options.zoomLevel,
                                    options.x,
                                    options.y,
                                    uri.tags(),
                                ),
                            )
                        }
                    }

                    is Result.Failure -> {
                        onFailure("Unable to get the traffic events for uri=${uri}")
                    }
                }
            }
        }
    }

    /**
     * Dispatches a failure to the listener.
     */
    fun onFailure(message: String) {
        listener.onFailure(uri, message)
    }

    /**
     * Dispatches a success to the listener.
     */
    fun onSuccess(byteArray: ByteArray) {
        listener.onSuccess(byteArray)
    }

    /**
     * Cancels the job and stops listening to [com.obsatro.sdk.traffic.Traffic].
     */
    override fun close() {
        // Unregister before cancelling so onTrafficChanged cannot launch a new job after the
        // cancel below.
        trafficClient.removeTrafficChangedListener(this)
        requestJob?.cancel()
        requestJob = null
    }

    /**
     * Sends a request and starts listening to [com.obsatro.sdk.traffic.Traffic].
     */
    fun makeRequest() {
        // The first request is dispatched before registering; a traffic change right after
        // registration cancels and restarts it.
        dispatchRequest()
        trafficClient.addTrafficChangedListener(this)
    }

    /**
     * Looks if request is in progress. If so, cancels it and sends a new request immediately.
     */
    override fun onTrafficChanged() {
        // Only the newest request may report; every traffic change fetches the same tile again.
        requestJob?.cancel()
        dispatchRequest()
    }
}
