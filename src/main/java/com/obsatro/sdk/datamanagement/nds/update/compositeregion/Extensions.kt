/*
 * Extension helpers that walk composite-region and region-graph trees breadth-first to list
 * descendants, leaves and nodes, find a region by id, find leaf ids that appear under more than
 * one place, and rebuild composite trees with their leaves removed. A node counts as a leaf only
 * when its children list is null.
 */
package com.obsatro.sdk.datamanagement.nds.update.compositeregion

import com.obsatro.sdk.datamanagement.nds.update.RegionGraph
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNode
import com.obsatro.sdk.datamanagement.nds.update.RegionGraphNodeId

fun CompositeRegion.allChildren(): List<CompositeRegion> {
    // Walks the tree level by level, collecting every descendant.
    tailrec fun allChildrenImpl(
        children: List<CompositeRegion>?,
        result: List<CompositeRegion>
    ): List<CompositeRegion> =
        when {
            // Null and empty lists both end the walk; the starting node itself is never added.
            // Example: root with children [A, B], where A has [C], yields [A, B], then [A, B, C].
            children.isNullOrEmpty() -> result
            else -> allChildrenImpl(children.mapNotNull { it.children }.flatten(), result + children)
        }

    return allChildrenImpl(children, emptyList())
}

/**
 * Leaves come out grouped by depth, so shallower leaves come before deeper ones.
 */
internal fun CompositeRegionInternal.allLeaves(): List<CompositeRegionInternal> {
    // Walks the tree level by level, collecting the leaves of each level.
    tailrec fun allLeavesInternalImpl(
        children: List<CompositeRegionInternal>?,
        result: List<CompositeRegionInternal>
    ): List<CompositeRegionInternal> =
        when {
            children.isNullOrEmpty() -> result
            else -> allLeavesInternalImpl(
                children.mapNotNull { it.children }.flatten(),
                result + children.filter { it.isLeaf() }
            )
        }

    return allLeavesInternalImpl(children, emptyList())
}

/**
 * Roots come first. Regions that are equal collapse into one entry of the set.
 */
fun CompositeRegionGraph.allNodes(): Set<CompositeRegion> =
    roots + roots.flatMap { it.allChildren() }

/**
 * Searches depth-first in pre-order and returns the first match, or null when no region in the
 * subtree has the id.
 */
fun CompositeRegion.findElement(compositeRegionId: CompositeRegionId): CompositeRegion? = when (compositeRegionId) {
    id -> this
    else -> children?.firstNotNullOfOrNull { it.findElement(compositeRegionId) }
}

/**
 * Counts each leaf id across all roots. Example: leaf X under two roots gives a count of 2, so X
 * is returned, and a leaf seen once is not.
 */
fun RegionGraph.findSharedLeaves(): Set<RegionGraphNodeId> =
    allLeaves().groupingBy { it.id }.eachCount().filterValues { it > 1 }.keys

/**
 * A region with an empty children list is not a leaf.
 */
val CompositeRegion.isLeaf: Boolean
    get() = children == null

internal fun CompositeRegionGraph.removeLeaves() : CompositeRegionGraph {
    return CompositeRegionGraph(roots.map { it.removeLeaves() }.toSet())
}

internal fun CompositeRegion.removeLeaves() : CompositeRegion {
    // Keeps only non-leaf children and recurses into them. Example: R with [A (leaf), B with [C
    // (leaf)]] becomes R with [B], and B becomes a leaf.
    val newChildren = children?.filter { it.children != null }?.map { it.removeLeaves() }
    return CompositeRegion.createCompositeRegion(
        id,
        name,
        newChildren?.ifEmpty { null }
    )
}

val RegionGraphNode.isLeaf: Boolean
    get() = children == null

private tailrec fun allLeavesNodeImpl(
    children: List<RegionGraphNode>?,
    result: List<RegionGraphNode>
): List<RegionGraphNode> = when {
    children.isNullOrEmpty() -> result
    else -> allLeavesNodeImpl(
        children.mapNotNull { if (it.isLeaf) emptyList() else it.children }.flatten(),
        result + children.filter { it.isLeaf }
    )
}

/**
 * Only descendants are returned, never the node itself, even if it is a leaf.
 */
fun RegionGraphNode.allLeaves(): List<RegionGraphNode> = allLeavesNodeImpl(children, emptyList())

/**
 * Duplicates across roots are kept, which findSharedLeaves relies on to count them.
 */
fun RegionGraph.allLeaves(): List<RegionGraphNode> = roots.flatMap { it.allLeaves() }

internal fun CompositeRegionInternalGraph.allNodes(): Set<CompositeRegionInternal> =
    roots + roots.flatMap { it.allChildren() }
