/*
 * Holds region graph node ids around a position. Instances compare and hash by their list, so the
 * same ids in another order differ.
 */
package com.obsatro.sdk.datamanagement.nds.update

/**
 * A list of [RegionGraphNodeId]s.
 */
class RegionsAroundPosition(
    val nodeIds: List<RegionGraphNodeId>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionsAroundPosition) return false
        return nodeIds == other.nodeIds
    }

    override fun hashCode(): Int = nodeIds.hashCode()

    override fun toString(): String = "RegionsAroundPosition(nodeIds=$nodeIds)"
}
