package com.obsatro.sdk.navigation.datastoremaintenance

import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi

/**
 * Handle that represents a locked state of data store maintenance.
 * Closing this handle releases the lock.
 */
@ExperimentalUnifiedDataStoreApi
public interface LockedDataStoreHandle : AutoCloseable
