package com.obsatro.sdk.datamanagement.datasource

/**
 * Only the changed-listener add and remove methods must be implemented. The reset and sync-mode
 * listener methods default to no-ops, so an implementation that keeps those defaults accepts such
 * listeners but never calls them. Sync mode defaults to Any.
 */
interface DataSourceChangedNotifier {
    /**
     * Active data source type.
     */
    val activeDataSource: DataSource

    /**
     * Data source sync mode.
     */
    val dataSourceSyncMode: DataSourceSyncMode
        get() = DataSourceSyncMode.Any

    /**
     * Adds callback which will be notified when active data source changes.
     *
     * @param listener [DataSourceChangedListener] implementation that will receive callbacks.
     * @see [DataSourceChangedListener]
     */
    fun addDataSourceChangedListener(listener: DataSourceChangedListener)

    /**
     * Adds callback which will be notified when data source is reset.
     *
     * @param listener [DataSourceResetListener] implementation that will receive callbacks.
     * @see [DataSourceResetListener]
     */
    fun addDataSourceResetListener(listener: DataSourceResetListener) {}

    /**
     * Adds callback which will be notified when data source sync mode changes.
     *
     * @param listener [DataSourceSyncModeChangedListener] implementation that will receive
     * callbacks.
     * @see [DataSourceSyncModeChangedListener]
     */
    fun addDataSourceSyncModeChangedListener(listener: DataSourceSyncModeChangedListener) {}

    /**
     * Removes callback which will no longer be notified when active data source changes.
     * Removes previously added notification callback.
     *
     * @param listener [DataSourceChangedListener] that should stop receiving callbacks.
     * @see [DataSourceChangedListener]
     */
    fun removeDataSourceChangedListener(listener: DataSourceChangedListener)

    /**
     * Removes callback which will no longer be notified when data source is reset.
     * Removes previously added notification callback.
     *
     * @param listener [DataSourceResetListener] that should stop receiving callbacks.
     * @see [DataSourceResetListener]
     */
    fun removeDataSourceResetListener(listener: DataSourceResetListener) {}

    /**
     * Removes callback which will no longer be notified when data source sync mode changes.
     * Removes previously added notification callback.
     *
     * @param listener [DataSourceSyncModeChangedListener] that should stop receiving callbacks.
     * @see [DataSourceSyncModeChangedListener]
     */
    fun removeDataSourceSyncModeChangedListener(listener: DataSourceSyncModeChangedListener) {}
}
