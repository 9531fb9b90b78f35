package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError
import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdater
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Updater used for fetching the info about the available composite regions and their states and for performing update and maintenance operations on the composite regions installed in the NDSStore.
 *
 * @property hideLeafCompositeRegions Whether leaf composite regions are hidden.
 */
public class CompositeRegionsUpdater @JvmOverloads constructor(
    private val ndsStoreUpdater: NdsStoreUpdater,
    private val hideLeafCompositeRegions: Boolean = true,
) : AutoCloseable {
    private var isClosed = false
    /**
     * Results for invalid ids are computed on IO and then delivered on Main through
     * coroutineScope.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val coroutineScope = CoroutineScope(Dispatchers.Main + CoroutineName("CompositeRegionsUpdater"))
    private val regionGraphToCompositeRegionMapper = RegionGraphToCompositeRegionMapper()
    private val ndsStoreUpdaterListenersHandler =
        NdsStoreUpdaterListenersHandler(
            hideLeafCompositeRegions = hideLeafCompositeRegions,
            regionGraphToCompositeRegionMapper = regionGraphToCompositeRegionMapper,
        )

    /**
     * One handler receives both region-graph and map-operation events. close removes both
     * registrations, so an instance that is not closed stays registered with ndsStoreUpdater.
     */
    init {
        ndsStoreUpdater.addRegionGraphListener(listener = ndsStoreUpdaterListenersHandler)
        ndsStoreUpdater.addMapOperationTaskListener(listener = ndsStoreUpdaterListenersHandler)
    }

    /**
     * Adds a listener for receiving [CompositeRegionState] updates.
     *
     * @param listener The listener to add.
     * @throws IllegalStateException If the instance has been closed.
     */
    public fun addCompositeRegionListener(listener: CompositeRegionListener) {
        checkNotClosed()
        ndsStoreUpdaterListenersHandler.addCompositeRegionListener(listener = listener)
    }

    /**
     * Calculates the size of the data that will be uninstalled based on the given [compositeRegionIds].
     *
     * @param compositeRegionIds Identifiers of the regions.
     * @param callback Callback that will be invoked with the size of the data.
     * @throws IllegalStateException If the instance has been closed.
     * @see NdsStoreUpdater.calculateUninstallSize
     */
    public fun calculateUninstallSize(
        compositeRegionIds: Set<CompositeRegionId>,
        callback: Callback<Memory, MapUpdateError>,
    ): Cancellable {
        checkNotClosed()
        // Only valid ids are mapped to graph nodes. Of those nodes, only the ones the mapper
        // reports as uninstallable for the requested regions are kept. Invalid ids never reach
        // ndsStoreUpdater.
        val regionGraphNodeIds = if (regionGraphToCompositeRegionMapper.areValidIds(compositeRegionIds)) {
            regionGraphToCompositeRegionMapper.getRegionGraphNodeIds(
                compositeRegionIds = compositeRegionIds,
            ).filter { graphNodeId ->
                regionGraphToCompositeRegionMapper.isUninstallable(
                    graphNodeId,
                    compositeRegionIds.toList(),
                )
            }
                .toSet()
        } else {
            // Keeps the callback strongly reachable until the job completes; delivery goes through the weak reference.
            var callbackHolder: Callback<Memory, MapUpdateError>? = callback
            val callbackReference = WeakReference(callbackHolder)
            val job = coroutineScope.launch {
                val result: Result<Memory, MapUpdateError> = withContext(dispatcher) {
                    Result.failure(MapUpdateError.InvalidArgument())
                }
                // If the callback has already been collected, the result is dropped and nothing is
                // invoked.
                callbackReference.get()?.let { target ->
                    result.fold(
                        { value -> target.onSuccess(value) },
                        { error -> target.onFailure(error) },
                    )
                }
            }
            // This runs on normal completion and on cancellation. Afterwards only the weak
            // reference remains.
            job.invokeOnCompletion { callbackHolder = null }
            // If cancel is called before delivery, the callback receives neither success nor
            // failure.
            return object : Cancellable {
                override fun cancel() {
                    job.cancel()
                }
            }
        }

        // The callback is passed straight through. Its thread and timing depend on
        // ndsStoreUpdater.
        return ndsStoreUpdater.calculateUninstallSize(
            regions = regionGraphNodeIds,
            callback = callback,
        )
    }

    /**
     * Cancels all operations that are scheduled for these [compositeRegionIds].
     *
     * @param compositeRegionIds Identifiers of the regions.
     * @throws IllegalStateException If the instance has been closed.
     * @see [NdsStoreUpdater.cancelAllMapOperations]
     */
    public fun cancelAllMapOperations(compositeRegionIds: List<CompositeRegionId>) {
        checkNotClosed()
        val regionsThatCanBeCanceled = regionGraphToCompositeRegionMapper.getCompositeRegionsThatCanBeCanceled(
            compositeRegionIds = compositeRegionIds,
        )
        val allInvolvedRegionGraphNodeIds =
            regionGraphToCompositeRegionMapper.applyRegionGraphNodeIdsThatCanBeCanceled(
                compositeRegionsToBeCanceled = regionsThatCanBeCanceled,
            )
        // Regions that have a state but no scheduled operation are reported to listeners directly.
        // This notification is sent before the store call below.
        val notAffectedRegions = regionsThatCanBeCanceled.filter { compositeRegion ->
            (compositeRegion.state != null) && !compositeRegion.hasScheduledOperation
        }
        ndsStoreUpdaterListenersHandler.onCompositeRegionStateChanged(
            regionGraphToCompositeRegionMapper.createFakeCancelNotification(
                compositeRegions = notAffectedRegions,
            ),
        )

        // When no node ids are involved, the store is not called at all.
        if (allInvolvedRegionGraphNodeIds.isNotEmpty()) {
            ndsStoreUpdater.cancelAllMapOperations(nodeIds = allInvolvedRegionGraphNodeIds)
        }
    }

    /**
     * Frees all resources allocated by this instance.
     */
    override fun close() {
        // A second close does nothing.
        if (!isClosed) {
            // The scope is cancelled first, so pending invalid-id results are not delivered after
            // close.
            coroutineScope.cancel()
            ndsStoreUpdater.removeMapOperationTaskListener(
                listener = ndsStoreUpdaterListenersHandler,
            )
            ndsStoreUpdater.removeRegionGraphListener(
                listener = ndsStoreUpdaterListenersHandler,
            )
            // Both registrations are removed before the handler is closed, so the store stops
            // calling into it first.
            ndsStoreUpdaterListenersHandler.close()
            regionGraphToCompositeRegionMapper.clearCaches()
            regionGraphToCompositeRegionMapper.clearScheduledOperationCache()
            // From here on, every public method except close throws IllegalStateException.
            isClosed = true
        }
    }

    /**
     * Returns the set of nearest parent composite regions corresponding to [regionGraphNodeId].
     *
     * @param regionGraphNodeId The ID of the node in the region graph.
     * @return [Set] of [CompositeRegion]s corresponding to the provided [regionGraphNodeId].
     * @throws IllegalStateException If the instance has been closed.
     */
    public fun findCompositeRegions(regionGraphNodeId: RegionGraphNodeId): Set<CompositeRegion> {
        checkNotClosed()
        return regionGraphToCompositeRegionMapper.findNearestParentCompositeRegionsByRegionGraphNodeId(
            id = regionGraphNodeId,
        )
    }

    /**
     * Removes a listener for receiving [CompositeRegionState] updates.
     *
     * @param listener The listener to remove.
     * @throws IllegalStateException If the instance has been closed.
     */
    public fun removeCompositeRegionListener(listener: CompositeRegionListener) {
        checkNotClosed()
        ndsStoreUpdaterListenersHandler.removeCompositeRegionListener(listener = listener)
    }

    /**
     * Schedules the provided [operations].
     *
     * @param operations List of [CompositeRegionOperation]s to schedule.
     * @throws IllegalStateException If the instance has been closed.
     * @see [NdsStoreUpdater.scheduleMapOperations]
     */
    public fun scheduleMapOperations(operations: List<CompositeRegionOperation>) {
        checkNotClosed()

        val nodeOperations = regionGraphToCompositeRegionMapper.createScheduledOperations(
            userOperations = operations,
        )

        // Operations that map to no graph nodes cause no store call.
        if (nodeOperations.isNotEmpty()) {
            ndsStoreUpdater.scheduleMapOperations(operations = nodeOperations)
        }
    }

    /**
     * Throws IllegalStateException once close has run.
     */
    private fun checkNotClosed() {
        check(!isClosed) {
            "Instance has been closed."
        }
    }
}
