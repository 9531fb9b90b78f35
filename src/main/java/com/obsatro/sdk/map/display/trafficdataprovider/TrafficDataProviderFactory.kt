package com.obsatro.sdk.map.display.trafficdataprovider

import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.traffic.Traffic

/**
 * Traffic data provider.
 */
object TrafficDataProviderFactory {

    /**
     * Creates a traffic data provider.
     *
     * @param trafficClient Instance of Traffic class from the SDK.
     * @return [DataProvider] that supports the following functionality:
     * - Responds to traffic tile v4 URLs containing `api.obsatro.com/traffic/map/4/tile`.
     * - The data is received using [com.obsatro.sdk.traffic.Traffic].
     * - Requests for tiles with zoom level lower than default 13 are ignored. Check
     * [createTrafficDataProvider] with both parameters if you need to change this zoom level.
     * - If the requested tile has no traffic data inside, the listener is not notified.
     */
    fun createTrafficDataProvider(trafficClient: Traffic): DataProvider =
        TrafficDataProvider(trafficClient)

    /**
     * Creates a traffic data provider.
     *
     * @param trafficClient Instance of Traffic class from the SDK.
     * @param minimumZoomLevel Minimum zoom level. If the zoom level requested is lower than this,
     * the request is ignored without sending a request to the backend.
     * @return [DataProvider] that supports the following functionality:
     * - Responds to traffic tile v4 URLs containing `api.obsatro.com/traffic/map/4/tile`.
     * - The data is received using [com.obsatro.sdk.traffic.Traffic].
     * - Requests for tiles with zoom level lower than `minimumZoomLevel` are ignored.
     * - If the requested tile has no traffic data inside, the listener is not notified.
     */
    fun createTrafficDataProvider(trafficClient: Traffic, minimumZoomLevel: Int): DataProvider =
        TrafficDataProvider(trafficClient, minimumZoomLevel = minimumZoomLevel)
}
