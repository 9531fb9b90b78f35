/*
 * Wraps an ordered list of region graph node ids along a polyline. Equality and hashing follow
 * that list, so the same ids in another order are not equal.
 */
package com.obsatro.sdk.datamanagement.nds.update

/**
 * A list of [RegionGraphNodeId]s along a polyline.
 */
class RegionsAlongPolyline(
    val nodeIds: List<RegionGraphNodeId>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionsAlongPolyline) return false
        return nodeIds == other.nodeIds
    }

    override fun hashCode(): Int = nodeIds.hashCode()

    override fun toString(): String = "RegionsAlongPolyline(nodeIds=$nodeIds)"
}
