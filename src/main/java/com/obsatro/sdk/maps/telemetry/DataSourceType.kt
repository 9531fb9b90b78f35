package com.obsatro.sdk.maps.telemetry

/**
 * Where the map data in use comes from.
 */
@JvmInline
public value class DataSourceType private constructor(private val value: Int) {
    public companion object {
        /** Data is requested from the online map service. */
        public val onlineService: DataSourceType = DataSourceType(0)

        /** Data comes from the map stored on the device. */
        public val offlineMap: DataSourceType = DataSourceType(1)

        /** Data comes from the cache of earlier online requests. */
        public val cache: DataSourceType = DataSourceType(2)
    }
}
