package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.maps.display.engine.DataSource

/**
 * The engine's data source, served by [dataProvider]. When the custom data providers are replaced,
 * the engine is made to ask again for the data it holds.
 */
internal class RefreshableProvider(
    val dataProvider: DataProviderRouter,
) : DataSource(), DataProviderController.DataProvidersListener, AutoCloseable {
    override fun onDataProvidersChanged() {
        refresh()
    }

    override fun close() {
        dataProvider.close()
    }
}
