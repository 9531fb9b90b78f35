package com.obsatro.sdk.datamanagement.nds.update

/**
 * Map Update region graph node.
 *
 *
 * @property id A unique identifier of the node.
 * @property name A name associated with this node.
 * @property children A list of sub-nodes . A NULL list of children indicates the region is not divided into sub-nodes.
 */
public class RegionGraphNode internal constructor(
    public val id: RegionGraphNodeId,
    public val name: String,
    public val children: List<RegionGraphNode>?,
) {
    /**
     * Only leaves are updatable. An empty children list is not null, so a node with no sub-nodes
     * listed that way is not updatable.
     */
    public fun isUpdatableRegion(): Boolean = children == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionGraphNode) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // Compares the whole subtree recursively, so deep graphs cost time in proportion to their
        // size.
        return children == other.children
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null children list hashes to 0, while an empty list hashes to 1. This keeps leaves and
        // empty parents apart.
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RegionGraphNode(id=$id, name='$name', children=$children)"

    public companion object {
        internal fun createRegionGraphNode(
            id: RegionGraphNodeId,
            name: String,
            children: List<RegionGraphNode>? = null,
        ): RegionGraphNode = RegionGraphNode(id, name, children)
    }
}
