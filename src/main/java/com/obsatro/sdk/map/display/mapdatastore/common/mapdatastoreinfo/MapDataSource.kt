package com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo

import com.obsatro.sdk.map.display.mapdatastore.common.ExperimentalMapDataStoreApi

/**
 * Represents a MapDataSource.
 */
@JvmInline
@ExperimentalMapDataStoreApi
public value class MapDataSource private constructor(private val value: Int) {
    public companion object {
        /**
         * Map data comes from an offline map.
         */
        public val Offline: MapDataSource = MapDataSource(0)

        /**
         * Map data comes from the online service.
         */
        public val Online: MapDataSource = MapDataSource(1)
    }

    /**
     * The constructor is private, so only Offline and Online can be created through this API.
     * "Invalid" covers any other value.
     */
    override fun toString(): String = when (this) {
        Offline -> "Offline"
        Online -> "Online"
        else -> "Invalid"
    }
}
