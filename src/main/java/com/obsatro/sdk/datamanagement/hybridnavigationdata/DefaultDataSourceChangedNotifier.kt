package com.obsatro.sdk.datamanagement.hybridnavigationdata

import com.obsatro.sdk.common.coroutines.forEachInCoroutine
import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.datamanagement.datasource.DataSourceChangedListener
import com.obsatro.sdk.datamanagement.datasource.DataSourceChangedNotifier
import com.obsatro.sdk.datamanagement.datasource.DataSourceResetListener
import com.obsatro.sdk.datamanagement.datasource.DataSourceSyncMode
import com.obsatro.sdk.datamanagement.datasource.DataSourceSyncModeChangedListener
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * A notifier class for monitoring changes in the data source.
 */
internal class DefaultDataSourceChangedNotifier(
    activeDataSource: DataSource,
    private val addResetListener: (DataSourceResetListener) -> Unit,
    private val removeResetListener: (DataSourceResetListener) -> Unit,
    private val clearDataSourceResetListeners: () -> Unit,
    private val coroutineScope: CoroutineScope,
) : DataSourceChangedNotifier, AutoCloseable {

    /**
     * Once this is set, every member except close throws IllegalStateException through
     * checkNotClosed. The flag is never reset.
     */
    private var isClosed: Boolean = false
    private fun checkNotClosed() {
        check(!isClosed) { "DefaultDataSourceChangedNotifier instance has been closed." }
    }

    /**
     * Copy-on-write sets ignore duplicate adds and iterate over a snapshot. This lets a listener
     * add or remove listeners while it is being notified.
     */
    private val listeners = CopyOnWriteArraySet<DataSourceChangedListener>()
    private val syncModeListeners = CopyOnWriteArraySet<DataSourceSyncModeChangedListener>()
    private var storedActiveDataSource: DataSource = activeDataSource
    /**
     * Starts as Any rather than a value read from the store, so a first change to Any notifies no
     * one.
     */
    private var storedDataSourceSyncMode: DataSourceSyncMode = DataSourceSyncMode.Any

    /**
     * Adds a listener that gets notified when the data source changes.
     *
     * @param listener The listener to add.
     */
    override fun addDataSourceChangedListener(listener: DataSourceChangedListener) {
        checkNotClosed()
        listeners.add(listener)
    }

    /**
     * Reset listeners are not held here. Adding and removing go straight to the owner's callbacks.
     */
    override fun addDataSourceResetListener(listener: DataSourceResetListener) {
        checkNotClosed()
        addResetListener(listener)
    }

    /**
     * Adds a listener that gets notified when the sync mode changes.
     *
     * @param listener The listener to add.
     */
    override fun addDataSourceSyncModeChangedListener(listener: DataSourceSyncModeChangedListener) {
        checkNotClosed()
        syncModeListeners.add(listener)
    }

    /**
     * Closes the notifier and releases associated resources.
     */
    override fun close() {
        // A second close returns early instead of throwing like the other members.
        if (isClosed) return
        isClosed = true
        listeners.clear()
        syncModeListeners.clear()
        // Clears the reset listeners held by the owner, since this class keeps no copy of them.
        clearDataSourceResetListeners()
    }

    /**
     * Retrieves the currently active data source.
     */
    override val activeDataSource: DataSource
        get() {
            checkNotClosed()
            return storedActiveDataSource
        }

    /**
     * Retrieves the currently active sync mode.
     */
    override val dataSourceSyncMode: DataSourceSyncMode
        get() {
            checkNotClosed()
            return storedDataSourceSyncMode
        }

    /**
     * Notifies all listeners that the data source has changed.
     *
     * @param dataSource The new active data source.
     */
    fun notifyDataSourceChanged(dataSource: DataSource) {
        checkNotClosed()
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "Notifying listeners about data source change: $dataSource.",
                null,
            )
        }
        // Stored before dispatch, so a listener reading activeDataSource sees the new source.
        // Unlike the sync mode, an unchanged source is still announced.
        storedActiveDataSource = dataSource
        listeners.forEachInCoroutine(coroutineScope) {
            it.onDataSourceChanged(dataSource)
        }
    }

    /**
     * Notifies all listeners that the sync mode has changed.
     *
     * @param syncMode The new active sync mode.
     */
    fun notifyDataSourceSyncModeChanged(syncMode: DataSourceSyncMode) {
        checkNotClosed()
        // Equal modes are dropped: nothing is logged, stored or sent.
        if (dataSourceSyncMode != syncMode) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "Notifying listeners about data source sync mode change: $syncMode.",
                    null,
                )
            }
            // Stored before dispatch, so a listener reading dataSourceSyncMode sees the new mode.
            storedDataSourceSyncMode = syncMode
            syncModeListeners.forEachInCoroutine(coroutineScope) {
                it.onDataSourceSyncModeChanged(syncMode)
            }
        }
    }

    /**
     * Removes a previously added [DataSourceChangedListener].
     *
     * @param listener The listener to remove.
     */
    override fun removeDataSourceChangedListener(listener: DataSourceChangedListener) {
        checkNotClosed()
        listeners.remove(listener)
    }

    override fun removeDataSourceResetListener(listener: DataSourceResetListener) {
        checkNotClosed()
        removeResetListener(listener)
    }

    /**
     * Removes a previously added [DataSourceSyncModeChangedListener].
     *
     * @param listener The listener to remove.
     */
    override fun removeDataSourceSyncModeChangedListener(listener: DataSourceSyncModeChangedListener) {
        checkNotClosed()
        syncModeListeners.remove(listener)
    }

    companion object {
        private val TAG: KClass<DefaultDataSourceChangedNotifier> = DefaultDataSourceChangedNotifier::class
    }
}
