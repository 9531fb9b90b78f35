/*
 * Default maintenance engine; lock obtains a lock from the shared store access and wraps it in a
 * handle that the caller must close to release it.
 */
package com.obsatro.sdk.navigation.datastoremaintenance.internal

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.datastore.UpdatableDataStore
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.datastoremaintenance.DataStoreMaintenanceEngine
import com.obsatro.sdk.navigation.datastoremaintenance.LockedDataStoreHandle

internal class DefaultDataStoreMaintenanceEngine(
    dataStore: UpdatableDataStore,
    private val storeAccess: StoreAccess,
) : DataStoreMaintenanceEngine {
    override fun maintain(navigationSnapshot: NavigationSnapshot) {}

    override fun reset() {}

    override fun lock(): LockedDataStoreHandle {
        // Each call delegates to storeAccess.lock, and the returned handle owns the result.
        return DefaultLockedDataStoreHandle(storeAccess.lock())
    }

    override fun toString(): String = "DefaultDataStoreMaintenanceEngine@${hashCode()}"
}
