/*
 * Computes how many bytes removing a set of region graph nodes would free. Unknown node ids fail
 * with InvalidArgument. Otherwise the result adds each shared data item's installed size when all
 * of its fully or partially installed users are in the set, plus each requested node's unique
 * installed size.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.Result

/**
 * A Class containing regions related functionality.
 */
internal object RegionSizeCalculator {

    /**
     * Returns the total size of bytes effectively freed by removing the provided nodes.
     */
    fun calculateUninstallSize(
        data: MapStructureData,
        nodeIds: Set<RegionGraphNodeId>,
    ): Result<Memory, MapUpdateError> {
        val regionGraphNodeStates = data.mapStructureStates.regionGraphNodeStates
        if (!regionGraphNodeStates.keys.containsAll(nodeIds)) {
            return Result.failure(MapUpdateError.InvalidArgument())
        }

        val regionGraphNodeInstallInfo = data.mapStructureStates.regionGraphNodeInstallInfo
        val sharedDataStates = data.mapStructureStates.sharedDataStates
        val sharedDataIdToNodeIdsMap = data.mapStructure.sharedDataIdToNodeIdsMap

        // Example: a shared item used by installed nodes A and B counts when removing {A, B} but
        // not when removing {A}; an item with no installed users always counts.
        val excludeShared = sharedDataIdToNodeIdsMap.filter {
            it.value
                .filter { regionNodeId ->
                    val state = regionGraphNodeStates.getValue(regionNodeId).installState
                    state == InstallState.CompletelyInstalled
                        || state == InstallState.PartiallyInstalled
                }
                .all(nodeIds::contains)
        }

        var size = 0L
        excludeShared.keys.forEach { size += sharedDataStates.getValue(it).installedSize.inWholeBytes() }
        // A node whose install info is null adds zero.
        nodeIds.forEach { size += regionGraphNodeInstallInfo.getValue(it)?.uniqueInstalledSize?.inWholeBytes() ?: 0L }

        return Result.success(Memory.bytes(size))
    }
}
