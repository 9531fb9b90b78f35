package com.obsatro.sdk.navigation.datastoreselection

/**
 * The outcome of a data store selection.
 *
 * @property activeDataSource The data source navigation uses now.
 * @property expectedDataSource The data source navigation is expected to use, for example for
 * the next replanned route. It differs from [activeDataSource] while a route of the other source
 * is still being followed.
 */
public data class DataSourceSelection(
    val activeDataSource: NavigationDataSource,
    val expectedDataSource: NavigationDataSource,
)
