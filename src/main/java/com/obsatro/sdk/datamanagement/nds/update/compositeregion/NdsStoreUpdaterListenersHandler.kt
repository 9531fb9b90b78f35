/*
 * Receives region-graph and map-operation callbacks, turns them into composite-region graphs and
 * state changes through the mapper, and forwards them to registered CompositeRegionListeners. It
 * keeps the latest graph result and state map under its own lock, so a listener added later is
 * first replayed that snapshot. When hideLeafCompositeRegions is set, leaves are stripped from
 * each delivered graph and leaf ids are dropped from operation-driven state changes. Listener
 * calls are made outside the lock.
 */
package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.datamanagement.nds.update.MapOperation
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTask
import com.obsatro.sdk.datamanagement.nds.update.MapOperationTaskListener
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError
import com.obsatro.sdk.datamanagement.nds.update.RegionGraph
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphListener
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeState
import java.util.concurrent.CopyOnWriteArraySet

internal class NdsStoreUpdaterListenersHandler(
    private val hideLeafCompositeRegions: Boolean,
    private val regionGraphToCompositeRegionMapper: RegionGraphToCompositeRegionMapper
) : RegionGraphListener,
    MapOperationTaskListener,
    AutoCloseable {

    /**
     * A copy-on-write set lets listeners be notified while others are added or removed on other
     * threads.
     */
    private val compositeRegionListeners = CopyOnWriteArraySet<CompositeRegionListener>()
    /**
     * Stays null until the first onRegionGraphChanged. Reads and writes of both cached fields
     * happen inside synchronized(this).
     */
    private var currentCompositeRegionGraphResult: Result<CompositeRegionGraph, MapUpdateError>? = null
    private var currentRegionStateData: CompositeRegionStatesData? = null

    fun addCompositeRegionListener(listener: CompositeRegionListener) {
        // The listener joins the set before the snapshot is taken. An update that lands in between
        // cannot be missed, but the listener may then see the same graph twice.
        compositeRegionListeners.addOrThrow(listener)
        var result: Result<CompositeRegionGraph, MapUpdateError>? = null
        var stateData: CompositeRegionStatesData? = null
        synchronized(this) {
            // If no graph has arrived yet, nothing is replayed now, and the listener only hears of
            // later changes.
            currentCompositeRegionGraphResult?.let { graphResult ->
                // Hand the new listener its own copy of the current graph.
                result = when (graphResult) {
                    is Result.Success -> Result.success(CompositeRegionGraph(graphResult.value().roots.toSet()))
                    is Result.Failure -> Result.failure(graphResult.failure())
                }
                stateData = currentRegionStateData?.copy()
            }
        }
        // The listener is called outside the lock, so its callback never runs while the lock is
        // held.
        result?.let { listener.onCompositeRegionGraphChanged(it, stateData) }
    }

    override fun close() {
        // Only listeners are dropped. The cached graph and states stay as they were.
        compositeRegionListeners.clear()
    }

    override fun onCompleted(mapOperationTask: MapOperationTask) {
        // Completion only informs the mapper. Listeners are not notified here.
        regionGraphToCompositeRegionMapper.onMapOperationTaskCompleted(mapOperationTask)
    }

    private fun notifyStateChangesAndUpdateCurrentStates(changedRegionStateMap: Map<CompositeRegionId, CompositeRegionState>) {
        // An empty change set sends no notification and leaves the cache untouched.
        if (changedRegionStateMap.isEmpty()) return

        val changedCompositeRegionStates = CompositeRegionStatesData(changedRegionStateMap)
        // Listeners get only the changed entries, and they get them before the cache is merged.
        compositeRegionListeners.forEach { it.onCompositeRegionStatesChanged(changedCompositeRegionStates) }
        synchronized(this) {
            // Changes are merged only into an existing state map. Before the first graph arrives,
            // they are sent to listeners but not cached. Example: cached {A: x, B: y} plus change
            // {B: z} gives {A: x, B: z}.
            currentRegionStateData?.stateMap?.toMutableMap()?.let { newRegionStates ->
                for ((key, value) in changedRegionStateMap) {
                    newRegionStates[key] = value
                }
                currentRegionStateData = CompositeRegionStatesData(newRegionStates)
            }
        }
    }

    fun onCompositeRegionStateChanged(changedRegionStates: Map<CompositeRegionId, CompositeRegionState>) {
        // The mapper is updated first so that its state matches what listeners are told. These
        // changes are not filtered for leaves.
        regionGraphToCompositeRegionMapper.updateCompositeRegionStates(changedRegionStates)
        notifyStateChangesAndUpdateCurrentStates(changedRegionStates)
    }

    override fun onMapRegionStatesChanged(mapRegionStates: Map<RegionGraphNodeId, RegionGraphNodeState>) {
        // These states come from the mapper and are not filtered for leaves.
        notifyStateChangesAndUpdateCurrentStates(regionGraphToCompositeRegionMapper.applyRegionStates(mapRegionStates))
    }

    override fun onOperationCompleted(
        mapOperationTask: MapOperationTask,
        operation: MapOperation,
        error: MapUpdateError?
    ) {
        val changedRegionStateMap = regionGraphToCompositeRegionMapper
            .applyRegionStatesWithCompletedOperation(mapOperationTask, operation, error)
            .filter { !(hideLeafCompositeRegions && regionGraphToCompositeRegionMapper.isLeaf(it.key)) }

        notifyStateChangesAndUpdateCurrentStates(changedRegionStateMap)
    }

    override fun onProgress(
        mapOperationTask: MapOperationTask,
        operation: MapOperation,
        operationProgress: Int,
        taskProgress: Int
    ) {
        // Only operationProgress reaches the mapper.
        val changedRegionStateMap = regionGraphToCompositeRegionMapper.applyRegionStatesWithProgressedOperation(
            mapOperationTask,
            operation,
            operationProgress
        ).filter { !(hideLeafCompositeRegions && regionGraphToCompositeRegionMapper.isLeaf(it.key)) }
        notifyStateChangesAndUpdateCurrentStates(changedRegionStateMap)
    }

    override fun onRegionGraphChanged(
        regionGraphResult: Result<RegionGraph, MapUpdateError>,
        mapRegionStates: Map<RegionGraphNodeId, RegionGraphNodeState>
    ) {
        // Caches are cleared before the new graph is applied, then the states are computed by the
        // mapper.
        regionGraphToCompositeRegionMapper.clearCaches()
        var newCompositeRegionGraph = regionGraphToCompositeRegionMapper.applyRegionGraphResult(regionGraphResult)
        val updatedRegionStateMap = regionGraphToCompositeRegionMapper.applyRegionStates(mapRegionStates)
        if (hideLeafCompositeRegions) {
            // Only a successful graph is pruned. A failure is passed through with the same error.
            newCompositeRegionGraph = when (newCompositeRegionGraph) {
                is Result.Success -> Result.success(newCompositeRegionGraph.value().removeLeaves())
                is Result.Failure -> Result.failure(newCompositeRegionGraph.failure())
            }
        }
        // Every listener gets the full new graph and the full state map, not a delta.
        compositeRegionListeners.forEach {
            it.onCompositeRegionGraphChanged(newCompositeRegionGraph, CompositeRegionStatesData(updatedRegionStateMap))
        }
        synchronized(this) {
            // The cache is replaced outright rather than merged, after listeners were notified.
            currentCompositeRegionGraphResult = newCompositeRegionGraph
            currentRegionStateData = CompositeRegionStatesData(updatedRegionStateMap)
        }
    }

    override fun onScheduled(mapOperationTask: MapOperationTask, scheduledMapOperations: List<MapOperation>) {
        val changedRegionStateMap = regionGraphToCompositeRegionMapper.applyRegionStatesWithNewOperations(
            mapOperationTask,
            scheduledMapOperations
        ).filter { !(hideLeafCompositeRegions && regionGraphToCompositeRegionMapper.isLeaf(it.key)) }

        notifyStateChangesAndUpdateCurrentStates(changedRegionStateMap)
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    fun removeCompositeRegionListener(listener: CompositeRegionListener) {
        compositeRegionListeners.remove(listener)
    }
}
