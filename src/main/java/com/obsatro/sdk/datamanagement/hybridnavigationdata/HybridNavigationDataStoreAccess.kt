/*
 * Sends route polylines and positions to an offline NDS map updater and an online navigation tile
 * store, and takes its store lock from whichever of the two matches the current data source. The
 * update mode decides whether both stores get updates or only the one matching the data source. A
 * polyline held back from a store is cached for that store. Changing the data source or the update
 * mode passes any cached polyline to a store that can now take it, then clears that cache.
 */
package com.obsatro.sdk.datamanagement.hybridnavigationdata

import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsMapUpdater
import com.obsatro.sdk.datamanagement.nds.NdsStoreAccess
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.OnlineFirstFeature
import com.obsatro.sdk.location.GeoPoint

/**
 * A class providing access to the hybrid navigation data store.
 *
 * @property dataSource The data source to use for accessing the data.
 * @property updateMode The update mode to use for updating the data store.
 * @property navigationTileStore The navigation tile store to access.
 */
class HybridNavigationDataStoreAccess(
    /**
     * NDS map updater.
     */
    private val ndsMapUpdater: NdsMapUpdater?,
    /**
     * NDS store access.
     */
    private val ndsStoreAccess: NdsStoreAccess,
    val navigationTileStore: NavigationTileStore,
) : StoreAccess() {
    /**
     * The data source currently in use.
     */
    internal var dataSource: DataSource =
        if (FeatureToggleController.isEnabled(OnlineFirstFeature)) DataSource.Tilestore else DataSource.Offline
        set(value) {
            field = value
            // Runs after the field is assigned, so shouldUpdateDataStore already sees the new data
            // source.
            updateActiveRouteIfNeeded()
        }

    /**
     * The data store update mode.
     */
    internal var updateMode: DataStoreUpdateMode = DataStoreUpdateMode.AllDataStores
        set(value) {
            field = value
            updateActiveRouteIfNeeded()
        }

    /**
     * Latest polyline held back from the offline store; a newer one overwrites it, and null means
     * nothing is pending.
     */
    private var cachedPolylineForOffline: List<GeoPoint>? = null
    private var cachedPolylineForOnline: List<GeoPoint>? = null

    /**
     * Example: with ActiveDataStoreOnly and dataSource Offline, this returns true for Offline and
     * false for Tilestore; with AllDataStores it returns true for both.
     */
    private fun shouldUpdateDataStore(dataSource: DataSource): Boolean {
        return updateMode == DataStoreUpdateMode.AllDataStores ||
            (
                updateMode == DataStoreUpdateMode.ActiveDataStoreOnly &&
                    this.dataSource == dataSource
            )
    }

    @Suppress("NestedBlockDepth")
    private fun updateActiveRouteIfNeeded() {
        cachedPolylineForOffline?.let { polyline ->
            if (shouldUpdateDataStore(DataSource.Offline)) {
                ndsMapUpdater?.updateActiveRoute(polyline)
                // Cleared only after the store can take updates; otherwise the polyline stays
                // pending for a later mode or source change.
                cachedPolylineForOffline = null
            }
        }
        cachedPolylineForOnline?.let { polyline ->
            if (shouldUpdateDataStore(DataSource.Tilestore)) {
                navigationTileStore.updateActiveRoute(polyline)
                cachedPolylineForOnline = null
            }
        }
    }

    @ExperimentalUnifiedDataStoreApi
    override fun lock(): LockedStoreAccess {
        // Depends only on dataSource; updateMode has no effect on which store is locked.
        return when (dataSource) {
            DataSource.Offline -> ndsStoreAccess.lock()
            DataSource.Tilestore -> navigationTileStore.storeAccess.lock()
            else -> throw IllegalStateException("Unknown data source: $dataSource")
        }
    }

    internal fun setPolyline(polyline: List<GeoPoint>, predicted: Boolean) {
        if (shouldUpdateDataStore(DataSource.Tilestore)) {
            navigationTileStore.updateActiveRoute(polyline)
        } else {
            // Kept until a change of dataSource or updateMode lets the tile store take updates.
            cachedPolylineForOnline = polyline
        }
        if (shouldUpdateDataStore(DataSource.Offline)) {
            ndsMapUpdater?.updatePolyline(polyline, predicted)
        } else {
            cachedPolylineForOffline = polyline
        }
    }

    /**
     * Unlike polylines, positions skipped here are not cached, so a skipped store only gets later
     * positions.
     */
    internal fun setPosition(position: GeoPoint) {
        if (shouldUpdateDataStore(DataSource.Tilestore)) {
            navigationTileStore.updatePosition(position)
        }
        if (shouldUpdateDataStore(DataSource.Offline)) {
            ndsMapUpdater?.updatePosition(position)
        }
    }
}
