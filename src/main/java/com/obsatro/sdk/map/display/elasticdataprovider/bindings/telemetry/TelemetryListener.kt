package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.maps.telemetry.MapDataSourceSwitchedEvent

/** Interface allowing notification about telemetry events emitted internally by SDK modules. */
internal interface TelemetryListener {
    /**
     * Called when internal component is requesting new data (used to check cache).
     *
     * @param cacheRequestInfo Information about the request. It can hold either the number of
     * requests and the result, or one specific request and its result.
     */
    public fun onDataRequestedEvent(cacheRequestInfo: CacheRequestInfo)

    /**
     * Called when data has been downloaded from a given data source, either cache or online.
     *
     * @param dataTransferInfo Information about the downloaded data. It can hold either the data downloaded, and the result
     * or information about data size downloaded.
     */
    public fun onDataDownloadedEvent(dataTransferInfo: DataTransferInfo)

    /**
     * Called upon a change of data source.
     * A data source can change for example when the application goes offline or back online.
     *
     * @param mapDataSourceSwitchedEvent Event holding information about used data source.
     */
    public fun onMapDataSourceSwitchedEvent(mapDataSourceSwitchedEvent: MapDataSourceSwitchedEvent)
}
