/*
 * Adds a region graph listener to the updater's map structure observer, getting or creating that
 * observer while holding mapStructureMutex so it cannot interleave with listener removal.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdater
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphListener
import kotlinx.coroutines.sync.withLock

internal class AddRegionGraphListenerAction(
    private val updater: NdsStoreUpdater,
    private val listener: RegionGraphListener,
) {
    suspend operator fun invoke() {
        updater.mapStructureMutex.withLock {
            updater.getOrCreateMapStructureObserver().addRegionGraphListener(listener)
        }
    }
}
