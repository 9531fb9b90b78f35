package com.obsatro.sdk.navigation.datastoreselection.internal

import com.obsatro.sdk.navigation.datastoreselection.DataSourceSelection
import com.obsatro.sdk.navigation.datastoreselection.NavigationDataSource

/**
 * The input required to calculate a [DataSourceSelection].
 */
internal data class DeterminationInput(
    /**
     * The currently selected data source.
     */
    val currentSource: NavigationDataSource,
    /**
     * The data source of the currently active route. Null if there is not currently any active route.
     */
    val activeRouteSource: NavigationDataSource?,
    /**
     * The new data source.
     */
    val newSource: NavigationDataSource,
    /**
     * The data source of the currently replanned route. Null if the currently active route has not been
     * replanned.
     */
    val replannedRouteSource: NavigationDataSource?,
    /**
     * The previously calculated data source selection.
     */
    val currentSelection: DataSourceSelection?,
)
