package com.obsatro.sdk.datamanagement.hybridnavigationdata

import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.datasource.DataSourceChangedNotifier
import com.obsatro.sdk.datamanagement.datasource.DataSourceResetListener
import com.obsatro.sdk.datamanagement.datasource.DataSourceSyncMode
import com.obsatro.sdk.datamanagement.datastore.UpdatableDataStore
import com.obsatro.sdk.datamanagement.navigationtile.NavigationTileStore
import com.obsatro.sdk.datamanagement.nds.NdsMapContext
import com.obsatro.sdk.datamanagement.nds.NdsMapUpdater
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * A store that provides data needed for displaying and calculating routes. This store seamlessly integrates data from both
 * the online and offline worlds into one format so it can be used as a base for giving navigation directions.
 *
 * A [HybridNavigationDataStore] can be created using the [HybridNavigationDataStore.create] factory method.
 *
 * A DataStore is a [AutoCloseable]. When a DataStore is closed, it cannot be reopened.
 */
public class HybridNavigationDataStore(
    /**
     * The offline NDS store and its updater (if any).
     */
    ndsStore: NdsStore,
    ndsStoreUpdater: NdsMapUpdater?,
    /**
     * The navigation tile store.
     */
    navigationTileStore: NavigationTileStore,
) : UpdatableDataStore, AutoCloseable {

    /**
     * Declared before the other properties, so it is already false when getters run during
     * construction. It is set only at the end of close.
     */
    private var isClosed: Boolean = false

    private fun checkNotClosed() {
        check(!isClosed) { "HybridNavigationDataStore instance has been closed." }
    }

    /**
     * An active route is the non-predicted polyline.
     */
    override fun updateActiveRoute(polyline: List<GeoPoint>) {
        updatePolyline(polyline, predicted = false)
    }

    override fun updatePolyline(polyline: List<GeoPoint>, predicted: Boolean) {
        checkNotClosed()
        storeAccess.setPolyline(polyline, predicted)
    }

    override fun updatePosition(position: GeoPoint) {
        checkNotClosed()
        storeAccess.setPosition(position)
    }

    /**
     * Closes the DataStore and releases associated resources.
     *
     * Closing the DataStore is permanent and cannot be undone. The DataStore cannot be reopened.
     *
     * It is safe to call close multiple times. The second and subsequent calls will be ignored.
     */
    override fun close() {
        if (isClosed) return

        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                HybridNavigationDataStore::class,
                LogLevel.INFO,
                "Closing DataStore: HybridNavigationDataStore",
                null,
            )
        }
        // The notifier dispatches through this scope, so the scope is cancelled before the
        // notifier is closed. The scope is never recreated.
        coroutineScope.cancel()
        _defaultDataSourceChangedNotifier.close()
        // Set last, so if a teardown step throws, a later close runs the teardown again.
        isClosed = true
    }

    /**
     * Sets the active data source for the data store.
     *
     * @param dataSource The new active data source.
     */
    public fun setActiveDataSource(dataSource: DataSource) {
        checkNotClosed()
        // The store access is updated before listeners are notified, so a listener reading
        // activeDataSource gets the new source.
        storeAccess.dataSource = dataSource
        _defaultDataSourceChangedNotifier.notifyDataSourceChanged(dataSource)
    }

    /**
     * Sets the data source sync mode for the data store.
     *
     * @param syncMode The new data source sync mode.
     */
    public fun setSyncMode(syncMode: DataSourceSyncMode) {
        checkNotClosed()
        // The sync mode is kept only in the notifier. The store access never sees it.
        _defaultDataSourceChangedNotifier.notifyDataSourceSyncModeChanged(syncMode)
    }

    /**
     * Sets the update mode for the data store.
     *
     * @param value The new update mode.
     */
    public fun setUpdateMode(value: DataStoreUpdateMode) {
        checkNotClosed()
        storeAccess.updateMode = value
    }

    /**
     * Returns the currently active data source.
     */
    public val activeDataSource: DataSource
        get() {
            checkNotClosed()
            // Read from the store access, while the notifier keeps its own copy.
            // setActiveDataSource updates both.
            return storeAccess.dataSource
        }

    /**
     * Returns the offline store.
     */
    public val offlineStore: NdsStore
        get() {
            checkNotClosed()
            return _offlineStore
        }

    /**
     * Returns the store access.
     */
    public val storeAccess: HybridNavigationDataStoreAccess
        get() {
            checkNotClosed()
            return _storeAccess
        }

    /**
     * DataSourceChangedNotifier can be used to listen to data source changes.
     */
    public val dataSourceChangedNotifier: DataSourceChangedNotifier
        get() {
            checkNotClosed()
            return _defaultDataSourceChangedNotifier
        }

    /**
     * Returns the navigation tile store.
     */
    public val tileStore: NavigationTileStore
        get() {
            checkNotClosed()
            return storeAccess.navigationTileStore
        }

    /**
     * Returns the update mode.
     */
    public val updateMode: DataStoreUpdateMode
        get() {
            checkNotClosed()
            return storeAccess.updateMode
        }

    /**
     * Initializers run in declaration order. The notifier below reads storeAccess and
     * coroutineScope, so both must stay declared above it, or it would read null.
     */
    private val _storeAccess: HybridNavigationDataStoreAccess = HybridNavigationDataStoreAccess(
        ndsStoreUpdater,
        ndsStore.storeAccess,
        navigationTileStore,
    )

    /**
     * Work in this scope runs on the main dispatcher. Close cancels it permanently.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + CoroutineName("HybridNavigationDataStore"))

    /**
     * DataSourceChangedNotifier which notifies about changes in the default data source.
     */
    private val _defaultDataSourceChangedNotifier: DefaultDataSourceChangedNotifier =
        DefaultDataSourceChangedNotifier(
            activeDataSource = storeAccess.dataSource,
            addResetListener = ({ listener: DataSourceResetListener -> navigationTileStore.addDataSourceResetListener(listener) }),
            removeResetListener = ({ listener: DataSourceResetListener -> navigationTileStore.removeDataSourceResetListener(listener) }),
            clearDataSourceResetListeners = navigationTileStore::clearDataSourceResetListeners,
            coroutineScope = coroutineScope,
        )

    /**
     * Offline NDS store.
     */
    private val _offlineStore: NdsStore

    /**
     * Runs after the property initializers above, in declaration order.
     */
    init {
        this._offlineStore = ndsStore
    }

    /**
     * Only the first create requires the experimental opt-in. The second takes the NDS store and
     * updater from the context.
     */
    public companion object {
        /**
         * Factory method for creating an instance of HybridNavigationDataStore, which, in addition to the [tileStore]
         * parameter, also requires an [NdsStore] and optionally a [NdsMapUpdater].
         *
         * @param tileStore The [NavigationTileStore] that manages and provides access to a collection of navigation tiles.
         * @param ndsStore The [NdsStore] that provides access to data stored on the device.
         * @param ndsStoreUpdater The [NdsMapUpdater] responsible for detecting map updates.
         * @return An instance of the [HybridNavigationDataStore] class.
         */
        @ExperimentalHybridNavigationDataStoreApi
        @JvmStatic
        public fun create(
            tileStore: NavigationTileStore,
            ndsStore: NdsStore,
            ndsStoreUpdater: NdsMapUpdater? = null,
        ): HybridNavigationDataStore {
            // The constructor takes the tile store last, unlike this method.
            return HybridNavigationDataStore(
                ndsStore,
                ndsStoreUpdater,
                tileStore,
            )
        }

        /**
         * Factory method for creating an instance of HybridNavigationDataStore and automatically wiring it to the
         * [tileStore].
         *
         * @param ndsMapContext The [NdsMapContext] that provides the [NdsStore] and [NdsMapUpdater].
         * @param tileStore The [NavigationTileStore] that manages and provides access to a collection of navigation tiles.
         * @return An instance of the [HybridNavigationDataStore].
         */
        @JvmStatic
        public fun create(
            ndsMapContext: NdsMapContext,
            tileStore: NavigationTileStore,
        ): HybridNavigationDataStore =
            HybridNavigationDataStore(
                ndsMapContext.ndsStore,
                ndsMapContext.updater,
                tileStore,
            )
    }
}
