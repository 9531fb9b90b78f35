/*
 * Converts navigation data sources to data-management data sources and back, pairing Offline with
 * Offline and Tilestore with Tilestore; any other value makes error() throw an
 * IllegalStateException.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.datamanagement.datasource.DataSource
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource

/**
 * Converts a [NavigationDataSource] to a [DataSource].
 */
public fun NavigationDataSource.toDataSource(): DataSource = when (this) {
    NavigationDataSource.Offline -> DataSource.Offline
    NavigationDataSource.Tilestore -> DataSource.Tilestore
    else -> error("Unknown data source: $this")
}

/**
 * Converts a [DataSource] to a [NavigationDataSource].
 */
public fun DataSource.toNavigationDataSource(): NavigationDataSource = when (this) {
    // Only these two values round-trip through both functions, with no default fallback.
    DataSource.Offline -> NavigationDataSource.Offline
    DataSource.Tilestore -> NavigationDataSource.Tilestore
    else -> error("Unknown data source: $this")
}
