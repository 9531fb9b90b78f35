package com.obsatro.sdk.navigation.datastoreselection.internal

import com.obsatro.sdk.datamanagement.datasource.DataSource

/**
 * Pairs a selected data source with a flag saying whether an optimal reachable distance is
 * available.
 *
 * Both fields take part in equals and hashCode, so equal objects always hash alike.
 */
internal data class SelectedDataSource(
    val dataSource: DataSource,
    val hasOptimalReachableDistance: Boolean,
)
