/*
 * Hands out LockedStoreAccess objects. The default lock returns one whose handles and counters
 * stay at zero and whose close does nothing.
 */
package com.obsatro.sdk.datamanagement.datastore

import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi

abstract class StoreAccess() {
    @ExperimentalUnifiedDataStoreApi
    open val factoryHandleId: Long = 0L

    // No protection against multithreaded lock
    @ExperimentalUnifiedDataStoreApi
    open fun lock(): LockedStoreAccess {
        return object : LockedStoreAccess() {
            override fun close() {
            }
        }
    }
}
