package com.obsatro.sdk.map.display.dataprovider.hybrid

import android.content.Context
import com.obsatro.sdk.common.httphandler.HttpHandlerConfig
import com.obsatro.sdk.common.httphandler.HttpHandlerFactory
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderFactory
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.NoOpModeChangeListener
import com.obsatro.sdk.map.display.dataprovider.offline.TileOfflineDataProviderFactory

/**
 * Creates data providers that take map tiles from the online map service or from the map stored
 * on the device, whichever fits.
 */
public object TileHybridDataProviderFactory {
    /**
     * Creates a hybrid data provider over [ndsStore].
     *
     * @param isOnlineFirst `true` to use the online map service while the network is connected,
     * `false` to use the stored map wherever it covers the requested tiles.
     */
    public fun createHybridDataProvider(ndsStore: NdsStore, context: Context, isOnlineFirst: Boolean): DataProvider {
        val onlineDataProvider = DataProviderFactory.createOnlineDataProvider(
            HttpHandlerFactory.create(
                httpHandlerConfig = HttpHandlerConfig(cacheEnabled = true),
                fileSystemCache = null,
                context = context,
            ),
        )
        val modeContext = TileHybridDataProviderModeContext(
            onlineDataProvider,
            TileOfflineDataProviderFactory.createOfflineDataProvider(ndsStore),
            NoOpModeChangeListener.INSTANCE,
        )
        return if (isOnlineFirst) {
            TileHybridDataProviderOnlineFirst(modeContext, NetworkStateProviderFactory.create(context))
        } else {
            TileHybridDataProviderOfflineFirst(modeContext, ndsStore)
        }
    }
}
