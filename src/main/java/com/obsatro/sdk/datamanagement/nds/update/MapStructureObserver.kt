/*
 * Keeps the latest map structure data parsed from protobuf callbacks and forwards region graph
 * changes to listeners by posting updates to a TaskHandler. onMapStructureDataChanged stores the
 * whole data result and releases callers waiting in getMapStructureDataResultSnapshot.
 * onMapStructureStatesChanged then merges later state updates into that stored data. Two locks
 * split the shared state: mapStructureDataLock guards the stored data result, and regionGraphLock
 * guards the region graph result and node states replayed to new listeners. The data callback must
 * arrive before any states callback, since the stored result is a lateinit field.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.TaskHandler
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.datamanagement.nds.update.internal.MapRegionStatesUpdate
import com.obsatro.sdk.datamanagement.nds.update.internal.RegionGraphResultUpdate
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class MapStructureObserver {
    companion object {
        internal val logTag = MapStructureObserver::class
    }

    private val taskHandler: TaskHandler = TaskHandler()

    internal val listeners = CopyOnWriteArraySet<RegionGraphListener>()

    internal val regionGraphLock = ReentrantLock()
    internal var currentRegionGraphResult: Result<RegionGraph, MapUpdateError>? = null

    internal val currentRegionGraphNodeStates = mutableMapOf<RegionGraphNodeId, RegionGraphNodeState>()

    private val mapStructureDataLock = ReentrantLock()
    /**
     * Set only under mapStructureDataLock. Readers await the deferred below first, so they never
     * find it uninitialised.
     */
    private lateinit var currentMapStructureDataResult: Result<MapStructureData, MapUpdateError>
    /**
     * Completed by the first data callback; later complete calls return false and change nothing,
     * so it works as a one-shot gate.
     */
    private val mapStructureDataDeferred = CompletableDeferred<Unit>()
    /**
     * Suspends until the first data callback, then copies the three state maps into a fresh
     * MapStructureStates under the lock, so later state merges don't alter the returned snapshot;
     * the map structure itself is shared, not copied.
     */
    suspend fun getMapStructureDataResultSnapshot(): Result<MapStructureData, MapUpdateError> {
        mapStructureDataDeferred.await()
        return mapStructureDataLock.withLock {
            when (val mapStructureData = currentMapStructureDataResult) {
                is Result.Success ->
                    Result.success(
                        MapStructureData(
                            mapStructure = mapStructureData.value().mapStructure,
                            mapStructureStates =
                                MapStructureStates(
                                    regionGraphNodeStatesMutable = mapStructureData.value().mapStructureStates.regionGraphNodeStates.toMutableMap(),
                                    regionGraphNodeInstallInfoMutable = mapStructureData.value().mapStructureStates.regionGraphNodeInstallInfo.toMutableMap(),
                                    sharedDataStatesMutable = mapStructureData.value().mapStructureStates.sharedDataStates.toMutableMap(),
                                ),
                        ),
                    )
                is Result.Failure -> Result.failure(mapStructureData.failure())
            }
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    fun onMapStructureDataChanged(protoMapStructureDataOrError: ByteArray) {
        Logger.i(logTag) { "onMapStructureDataChanged" }
        val mapStructureDataOrError =
            MapUpdate.MapStructureDataOrError
                .parseFrom(protoMapStructureDataOrError)

        val mapStructureDataResult = mapStructureDataOrError.toMapStructureDataResult()

        // Storing and completing under the same lock means a waiter woken by the deferred always
        // finds the field set.
        mapStructureDataLock.withLock {
            currentMapStructureDataResult = mapStructureDataResult
            mapStructureDataDeferred.complete(Unit)
        }
        // A failure is re-wrapped with the same error so listeners get a region graph result; e.g.
        // a failed data result yields a failed region graph result plus an empty node state map.
        val regionGraphResult =
            if (mapStructureDataResult.isSuccess()) {
                Result.success(mapStructureDataResult.value().mapStructure.regionGraph)
            } else {
                Result.failure(mapStructureDataResult.failure())
            }

        val nodeStates =
            if (mapStructureDataResult.isSuccess()) {
                mapStructureDataResult.value().mapStructureStates.regionGraphNodeStates
            } else {
                emptyMap()
            }

        taskHandler.post(
            RegionGraphResultUpdate(
                observer = this,
                result = regionGraphResult,
                nodeStates = nodeStates,
            ),
        )
    }

    @Throws(InvalidProtocolBufferException::class)
    fun onMapStructureStatesChanged(protoMapRegionStates: ByteArray) {
        val mapStructureStates =
            MapUpdate.MapStructureStates
                .parseFrom(protoMapRegionStates)
                .toMapStructureStates()
        mapStructureDataLock.withLock {
            // Reading the lateinit field here throws if no data callback has run yet. A stored
            // failure makes the merge get skipped, yet the update is still posted below.
            if (currentMapStructureDataResult.isSuccess()) {
                currentMapStructureDataResult.value()
                    .mapStructureStates
                    .updateMapStructureStates(mapStructureStates)
            } else {
                Logger.w(logTag) { "Map structure data is not available, ignoring map structure states update." }
            }
        }
        taskHandler.post(
            MapRegionStatesUpdate(
                observer = this,
                states = mapStructureStates,
            ),
        )
    }

    /**
     * The new listener is added first and then, if a region graph result is known, is called at
     * once on the caller's thread while regionGraphLock is held. It receives the live node state
     * map rather than a copy, and nothing is replayed while the result is still null.
     */
    fun addRegionGraphListener(listener: RegionGraphListener) {
        listeners.addOrThrow(listener)
        regionGraphLock.withLock {
            currentRegionGraphResult?.apply {
                listener.onRegionGraphChanged(
                    regionGraphResult = this,
                    mapRegionStates = currentRegionGraphNodeStates,
                )
            }
        }
    }

    fun removeRegionGraphListener(listener: RegionGraphListener) {
        listeners.remove(listener)
    }

    /**
     * True whenever the set is empty, including after every listener has been removed.
     */
    fun hasNoRegionGraphListenerRegistered(): Boolean = listeners.isEmpty()
}
