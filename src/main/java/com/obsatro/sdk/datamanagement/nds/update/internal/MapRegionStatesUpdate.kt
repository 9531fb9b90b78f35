/*
 * Applies a batch of region graph node states under the observer's region graph lock, notifying
 * listeners first and then merging the batch into the observer's current states.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.datamanagement.nds.update.MapStructureObserver
import com.obsatro.sdk.datamanagement.nds.update.MapStructureStates
import kotlin.concurrent.withLock

/**
 * Helper class for updating the current map region graph node states.
 */
internal class MapRegionStatesUpdate(
    private val observer: MapStructureObserver,
    private val states: MapStructureStates,
) : () -> Unit {
    override fun invoke() {
        with(observer.regionGraphLock) {
            withLock {
                observer.listeners.forEach { it.onMapRegionStatesChanged(states.regionGraphNodeStates) }
                // putAll merges, so nodes missing from this batch keep their earlier state.
                observer.currentRegionGraphNodeStates.putAll(states.regionGraphNodeStates)
            }
        }
    }
}
