/*
 * Creates maintenance engines: create passes the updatable data store and store access to the
 * internal default engine, logs the new instance, and returns it typed only as
 * DataStoreMaintenanceEngine.
 */
package com.obsatro.sdk.navigation.datastoremaintenance

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.datamanagement.datastore.UpdatableDataStore
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.datastoremaintenance.internal.DefaultDataStoreMaintenanceEngine

/**
 * Factory used to instantiate a [DataStoreMaintenanceEngine].
 */
public object DataStoreMaintenanceEngineFactory {
    /**
     * Class reference passed to Logger as the tag.
     */
    private val TAG = DataStoreMaintenanceEngineFactory::class

    /**
     * Creates an instance of [DataStoreMaintenanceEngine].
     *
     * @return The [DataStoreMaintenanceEngine] instance.
     */
    @JvmStatic
    public fun create(
        updatableDataStore: UpdatableDataStore,
        storeAccess: StoreAccess,
    ): DataStoreMaintenanceEngine =
        DefaultDataStoreMaintenanceEngine(updatableDataStore, storeAccess).also {
            // The message embeds the engine's toString, an identity built from hashCode.
            Logger.i(TAG) { "Created $it." }
        }
}
