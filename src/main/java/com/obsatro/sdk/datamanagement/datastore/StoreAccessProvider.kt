package com.obsatro.sdk.datamanagement.datastore

/**
 * A data store that gives access to its map data through a [StoreAccess].
 *
 * Closing the provider releases the map data behind [storeAccess].
 */
interface StoreAccessProvider : AutoCloseable {
    /**
     * The access to the map data of this store.
     */
    val storeAccess: StoreAccess
}
