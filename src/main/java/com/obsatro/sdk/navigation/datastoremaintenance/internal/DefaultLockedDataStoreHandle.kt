/*
 * Adapts a LockedStoreAccess to the public LockedDataStoreHandle, so closing the handle closes the
 * wrapped locked access.
 */
package com.obsatro.sdk.navigation.datastoremaintenance.internal

import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.navigation.datastoremaintenance.LockedDataStoreHandle

internal class DefaultLockedDataStoreHandle(
    private val lockedStoreAccess: LockedStoreAccess,
) : LockedDataStoreHandle {
    override fun close() {
        lockedStoreAccess.close()
    }
}
