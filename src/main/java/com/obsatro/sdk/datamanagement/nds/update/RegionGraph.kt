package com.obsatro.sdk.datamanagement.nds.update

/**
 * Map Update region graph.
 *
 * @property roots Roots of the graph, regions that are organized by sub-region levels.
 */
public class RegionGraph internal constructor(public val roots: List<RegionGraphNode>) {

    /**
     * Equality is structural. Roots are compared as ordered lists, and each node is compared
     * recursively.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionGraph) return false
        if (roots != other.roots) return false
        return true
    }

    override fun hashCode(): Int = roots.hashCode()

    override fun toString(): String = "RegionGraph(roots=$roots)"
}
