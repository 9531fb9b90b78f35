package com.obsatro.sdk.datamanagement.datasource

/**
 * Callback for changes of the DataSourceSyncMode; registered through DataSourceChangedNotifier.
 */
interface DataSourceSyncModeChangedListener {
    /**
     * Called when the data source sync mode changes.
     *
     * @param syncMode New data source sync mode.
     */
    fun onDataSourceSyncModeChanged(syncMode: DataSourceSyncMode)
}
