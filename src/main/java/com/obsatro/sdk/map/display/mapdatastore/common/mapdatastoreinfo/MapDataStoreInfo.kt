package com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo

import com.obsatro.sdk.map.display.mapdatastore.common.ExperimentalMapDataStoreApi

/**
 * Provides information about the map data store.
 */
@ExperimentalMapDataStoreApi
public interface MapDataStoreInfo {

    /**
     * Adds the given listener to the data changed listeners.
     *
     * The listener will be immediately be notified right away when the
     * current [MapDataSource] is known. Otherwise, the listener will be
     * notified at the first change of MapDataSource in the future.
     *
     * @param listener The listener to be added for MapDataSource changed.
     */
    public fun addMapDataSourceChangedListener(listener: MapDataSourceChangedListener)

    /**
     * Removes the given listener from data changed listeners.
     *
     * @param listener The listener to be removed for MapDataSource changed.
     */
    public fun removeMapDataSourceChangedListener(listener: MapDataSourceChangedListener)
}
