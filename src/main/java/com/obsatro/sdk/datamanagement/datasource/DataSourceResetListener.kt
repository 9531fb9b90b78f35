package com.obsatro.sdk.datamanagement.datasource

/**
 * Callback for resets of the data source; registered through DataSourceChangedNotifier or
 * DataSourceResetNotifier.
 */
interface DataSourceResetListener {
    /**
     * Called when the data source was reset and map data read from it before may be stale.
     */
    fun onDataSourceReset()
}
