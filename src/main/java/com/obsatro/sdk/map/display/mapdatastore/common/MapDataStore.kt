package com.obsatro.sdk.map.display.mapdatastore.common

import com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo.MapDataStoreInfo

/**
 * The MapDataStore interface, extends [MapDataStoreAccess] and [AutoCloseable].
 * Its implementations are responsible for caching maps data locally and / or fetch data from a remote server.
 */
public interface MapDataStore : MapDataStoreAccess, AutoCloseable {
    /**
     * Data source info
     */
    @ExperimentalMapDataStoreApi
    public val info: MapDataStoreInfo

    /**
     * Redeclared without a throws clause, so Java callers need not handle the checked Exception
     * from AutoCloseable.close.
     */
    override fun close()
}
