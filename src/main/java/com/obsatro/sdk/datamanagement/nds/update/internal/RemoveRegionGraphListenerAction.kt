/*
 * Removes a region graph listener under mapStructureMutex, and when the observer is left with no
 * listeners, unregisters it from the native handle and clears the field.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdater
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphListener
import kotlinx.coroutines.sync.withLock

internal class RemoveRegionGraphListenerAction(
    private val updater: NdsStoreUpdater,
    private val listener: RegionGraphListener,
) {
    suspend operator fun invoke() {
        updater.mapStructureMutex.withLock {
            // With no observer there is nothing to remove; returning here leaves invoke, and
            // withLock still releases the mutex.
            val observer = updater.mapStructureObserver ?: return
            observer.removeRegionGraphListener(listener)
            // The observer is dropped once no listener is left on it.
            if (observer.hasNoRegionGraphListenerRegistered()) {
                updater.removeMapStructureObserver(updater.nativeHandle, observer)
                // After this, the next add finds no stored observer and goes through
                // getOrCreateMapStructureObserver again.
                updater.mapStructureObserver = null
            }
        }
    }
}
