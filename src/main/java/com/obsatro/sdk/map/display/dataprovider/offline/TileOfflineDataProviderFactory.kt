package com.obsatro.sdk.map.display.dataprovider.offline

import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.offline.internal.OfflineDataProvider

/**
 * Utils class to create offline data provider [DataProvider].
 */
public object TileOfflineDataProviderFactory {

    /**
     * Creates offline data provider [DataProvider].
     *
     * @param ndsStore NdsStore instance.
     *
     * @return offline data provider instance.
     */
    public fun createOfflineDataProvider(ndsStore: NdsStore): DataProvider =
        OfflineDataProvider(ndsStore = ndsStore)
}
