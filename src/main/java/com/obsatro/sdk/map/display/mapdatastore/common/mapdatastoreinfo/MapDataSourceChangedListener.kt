package com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo

import com.obsatro.sdk.map.display.mapdatastore.common.ExperimentalMapDataStoreApi

/**
 * Listener interface for changes in MapDataSource.
 */
@ExperimentalMapDataStoreApi
public fun interface MapDataSourceChangedListener {

    /**
     * Function that is called when MapDataSource changes.
     *
     * @param source The new MapDataSource
     */
    public fun onMapDataSourceChanged(source: MapDataSource)
}
