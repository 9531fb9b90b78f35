package com.obsatro.sdk.datamanagement.nds.update.compositeregion

/**
 * Represents a graph of composite regions.
 *
 * This graph contains a set of root composite regions, which serve as the entry points for
 * traversing the graph. Each root composite region may have child composite regions, allowing
 * for a hierarchical arrangement of regions.
 *
 * @property roots A set of root composite regions in the graph.
 *                 This set defines the top-level composite regions from which the rest of the graph
 *                 can be explored.
 *                 A root composite region may contain child regions, forming a tree-like structure.
 *                 If empty (default), the graph has no defined composite regions.
 */
class CompositeRegionGraph(
    val roots: Set<CompositeRegion> = setOf(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeRegionGraph) return false
        // Set equality ignores root order: two graphs match when each root matches in id, name and
        // whole child tree.
        return roots == other.roots
    }

    /**
     * The set hash is the sum of the root hashes, so it also ignores order.
     */
    override fun hashCode(): Int = roots.hashCode()

    override fun toString(): String = "CompositeRegionGraph(roots=$roots)"
}
