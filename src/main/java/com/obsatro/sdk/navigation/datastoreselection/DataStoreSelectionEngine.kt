package com.obsatro.sdk.navigation.datastoreselection

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * The implementation is responsible for selecting data sources used during navigation.
 */
public interface DataStoreSelectionEngine {

    /**
     * Selects a data source during navigation.
     *
     * @param navigationSnapshot The navigation snapshot.
     * @return [DataSourceSelection] indicating the data source(s) to be used.
     * @see NavigationSnapshot
     * @see DataSourceSelection
     */
    public fun select(navigationSnapshot: NavigationSnapshot): DataSourceSelection

    /**
     * Resets the data source selection engine to its initial state.
     */
    public fun reset()
}
