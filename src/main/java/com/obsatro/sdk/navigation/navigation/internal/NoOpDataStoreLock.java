package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.navigation.datastoremaintenance.LockedDataStoreHandle;

/**
 * [LockedDataStoreHandle] implementation that does nothing on [close].
 */
public final class NoOpDataStoreLock implements LockedDataStoreHandle {
    @Override
    public final void close() {
    }
}
