package com.obsatro.sdk.navigation

import com.obsatro.sdk.datamanagement.datasource.DataSourceResetListener
import com.obsatro.sdk.datamanagement.datasource.DataSourceResetNotifier
import com.obsatro.sdk.datamanagement.datastore.UpdatableDataStore
import com.obsatro.sdk.datamanagement.hybridnavigationdata.HybridNavigationDataStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsMapUpdater
import com.obsatro.sdk.location.GeoPoint

/**
 * A data store that navigation keeps up to date: it is told the current position and the route or
 * predicted path, and it reports when its data source was reset. A store without a reset source
 * never reports a reset.
 */
public class MaintainableDataStore private constructor(
    private val updatableDataStore: UpdatableDataStore,
    private val resetNotifier: DataSourceResetNotifier?,
) {
    internal fun updatePosition(position: GeoPoint) {
        updatableDataStore.updatePosition(position)
    }

    internal fun updatePolyline(polyline: List<GeoPoint>, predicted: Boolean) {
        updatableDataStore.updatePolyline(polyline, predicted)
    }

    internal fun addDataSourceResetListener(listener: DataSourceResetListener) {
        resetNotifier?.addDataSourceResetListener(listener)
    }

    internal fun removeDataSourceResetListener(listener: DataSourceResetListener) {
        resetNotifier?.removeDataSourceResetListener(listener)
    }

    public companion object {
        /**
         * An offline NDS map kept up to date by its updater. It has no reset source.
         */
        @JvmStatic
        public fun create(ndsMapUpdater: NdsMapUpdater): MaintainableDataStore =
            MaintainableDataStore(ndsMapUpdater, null)

        /**
         * A hybrid data store; resets come from its navigation tile store.
         */
        @JvmStatic
        public fun create(
            navigationDataStore: HybridNavigationDataStore,
            tileStore: NavigationTileStore,
        ): MaintainableDataStore = MaintainableDataStore(navigationDataStore, tileStore)

        /**
         * An online tile store: [onlineNavigationTileStoreMaintenance] is kept up to date and
         * [navigationTileStore] reports resets.
         */
        @JvmStatic
        public fun create(
            navigationTileStore: NavigationTileStore,
            onlineNavigationTileStoreMaintenance: NavigationTileStore,
        ): MaintainableDataStore =
            MaintainableDataStore(onlineNavigationTileStoreMaintenance, navigationTileStore)
    }
}
