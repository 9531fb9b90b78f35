package com.obsatro.sdk.navigation.datastoremaintenance

import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * The implementation is responsible for maintaining data source(s) used during navigation.
 */
public interface DataStoreMaintenanceEngine {

    /**
     * Maintains data source(s) during navigation.
     *
     * @param navigationSnapshot The navigation snapshot.
     * @see NavigationSnapshot
     */
    public fun maintain(navigationSnapshot: NavigationSnapshot)

    /**
     * Resets the data source(s) to their initial state.
     */
    public fun reset()

    /**
     * Locks data source(s).
     *
     * The lock is released when the [LockedDataStoreHandle.close] method is called.
     * It is up to the caller to ensure that the lock is released after use.
     *
     * @return A [LockedDataStoreHandle] that can be used to release the lock.
     */
    @ExperimentalUnifiedDataStoreApi
    public fun lock(): LockedDataStoreHandle
}
