/*
 * Publishes a new region graph result, with its node states, to the observer's listeners and
 * stores both as the observer's current values. All of this runs under the observer's region graph
 * lock. Nothing happens when the result equals the stored one.
 */
package com.obsatro.sdk.datamanagement.nds.update.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.update.MapStructureObserver
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError
import com.obsatro.sdk.datamanagement.nds.update.RegionGraph
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeState
import com.obsatro.sdk.logging.logger.Logger
import kotlin.concurrent.withLock

/**
 * Helper class for updating the current map region graph node states.
 */
internal class RegionGraphResultUpdate(
    private val observer: MapStructureObserver,
    private val result: Result<RegionGraph, MapUpdateError>,
    private val nodeStates: Map<RegionGraphNodeId, RegionGraphNodeState>,
) : () -> Unit {
    override fun invoke() {
        with(observer.regionGraphLock) {
            withLock {
                // The comparison uses equality, so an equal result arriving with different node
                // states is dropped.
                if (observer.currentRegionGraphResult != result) {
                    Logger.i(MapStructureObserver.logTag) {
                        "RegionGraphResult changed, send notification"
                    }

                    observer.listeners.forEach { it.onRegionGraphChanged(result, nodeStates) }
                    observer.currentRegionGraphResult = result
                    // Clearing before putAll replaces the map outright, so nodes of the previous
                    // graph do not remain.
                    observer.currentRegionGraphNodeStates.clear()
                    observer.currentRegionGraphNodeStates.putAll(nodeStates)
                }
            }
        }
    }
}
