package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.maps.telemetry.DataSourceType

/**
 * Where map data comes from, mapped onto the telemetry DataSourceType.
 */
internal enum class DataSource(val dataSourceType: DataSourceType) {
    /** Map data is coming from the online server */
    ONLINE(DataSourceType.cache),

    /** Map data is coming from the offline map */
    OFFLINE(DataSourceType.offlineMap)
}
