/*
 * Function object that reports its captured data source as changed to whichever listener it is
 * invoked with.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.datamanagement.datasource.DataSource

private class NotifyDataSourceChanged(
    private val dataSource: DataSource,
) : (DataSourceStateChangedListener) -> Unit {

    override fun invoke(listener: DataSourceStateChangedListener) {
        listener.onDataSourceChanged(dataSource)
    }
}
