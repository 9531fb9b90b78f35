package com.obsatro.sdk.map.display.trafficdataprovider

import android.net.Uri
import com.obsatro.sdk.common.uri.isHttpOrHttps
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.trafficdataprovider.common.isTrafficTileV4Request
import com.obsatro.sdk.traffic.Traffic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Data provider handling traffic related requests.
 *
 * @param trafficClient Traffic class from the SDK used to request traffic events.
 * @param backgroundDispatcher Dispatcher used for building and sending requests to the backend.
 * @param mainDispatcher Dispatcher on which the request coroutines are launched.
 * @param minimumZoomLevel Minimum zoom level. If the zoom level requested is lower than this,
 * the request is ignored.
 */
internal class TrafficDataProvider(
    private val trafficClient: Traffic,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(
        THREADS_LIMIT,
    ),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val minimumZoomLevel: Int = DEFAULT_MINIMUM_ZOOM_LEVEL,
) : DataProvider {

    /**
     * Checks if the data provider supports the given URI as per following criteria:
     * - Scheme has to be HTTP(s).
     * - Request path has to follow traffic v4 path.
     *
     * @param uri The URI to check.
     * @return `true` if the URI scheme is HTTP(s) and path matches traffic v4 path, `false`
     * otherwise.
     */
    override fun canHandle(uri: Uri): Boolean = uri.run { isHttpOrHttps() && isTrafficTileV4Request() }

    /**
     * Request a resource asynchronously for the given URI and call the listener based on whether
     * the resource was successfully retrieved.
     *
     * @param uri Address of the resource to retrieve.
     * @param allowCaching Whether the request is allowed or restricted to use a cache.
     * @param listener Listener on which response will be received.
     * @return Resource allowing to cancel the request.
     */
    override fun requestResource(
        uri: Uri,
        allowCaching: Boolean,
        listener: DataProviderListener,
    ): AutoCloseable {
        // One handler per request, so each request owns its own job and traffic listener and can
        // be cancelled without affecting the others.
        val requestHandler = TrafficRequestHandler(
            uri,
            listener,
            trafficClient,
            backgroundDispatcher,
            mainDispatcher,
            minimumZoomLevel,
        )
        // Returns as soon as the coroutine is launched and the handler is registered for traffic
        // changes; the result arrives later through the listener.
        requestHandler.makeRequest()
        // Callers must close this resource: until then the handler stays registered with the
        // traffic client and requests the tile again on every traffic change.
        return AutoCloseable { requestHandler.close() }
    }

    /**
     * Handlers are released only through the resources returned by requestResource, so the
     * provider holds no state of its own.
     */
    override fun close() {
        // There is nothing to be closed.
    }

    /**
     * The default background dispatcher is created per provider, so the 16-thread limit applies to
     * the requests of one provider.
     */
    companion object {
        /**
         * Maximum number of threads used for processing requests.
         */
        private const val THREADS_LIMIT = 16

        /**
         * Default minimum zoom level to start requesting the traffic events.
         */
        private const val DEFAULT_MINIMUM_ZOOM_LEVEL = 13
    }
}
