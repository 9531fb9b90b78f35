package com.obsatro.sdk.datamanagement.datasource

/**
 * Notifies [DataSourceResetListener]s when the data source is reset.
 */
interface DataSourceResetNotifier {
    /**
     * Adds a callback which will be notified when the data source is reset.
     *
     * @param listener [DataSourceResetListener] implementation that will receive callbacks.
     */
    fun addDataSourceResetListener(listener: DataSourceResetListener)

    /**
     * Removes a previously added callback.
     *
     * @param listener [DataSourceResetListener] that should stop receiving callbacks.
     */
    fun removeDataSourceResetListener(listener: DataSourceResetListener)
}
