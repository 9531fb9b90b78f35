package com.obsatro.sdk.datamanagement.datasource

/**
 * Callback for changes of the active DataSource; registered through DataSourceChangedNotifier.
 */
interface DataSourceChangedListener {
    /**
     * Called when active DataSource changes.
     *
     * @param dataSource New active DataSource.
     */
    fun onDataSourceChanged(dataSource: DataSource)
}
