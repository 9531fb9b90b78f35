package com.obsatro.sdk.datamanagement.nds.update.compositeregion

/**
 * Represents a composite region with a unique identifier, name, and an optional list of child
 * composite regions.
 *
 * @property id Unique identifier of the composite region.
 * @property name Name of the composite region.
 * @property children Optional list of child composite regions.
 */
class CompositeRegion internal constructor(
    val id: CompositeRegionId,
    val name: String,
    val children: List<CompositeRegion>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeRegion) return false
        // Children compare element by element, in order and recursively, so a null child list and
        // an empty one are unequal.
        return id == other.id && name == other.name && children == other.children
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null child list hashes as 0 while an empty list hashes as 1, which keeps hashCode in
        // step with equals.
        return 31 * result + (children?.hashCode() ?: 0)
    }

    override fun toString(): String = "CompositeRegion(id=$id, name=$name, children=$children)"

    companion object {
        internal fun createCompositeRegion(
            id: CompositeRegionId,
            name: String,
            children: List<CompositeRegion>? = null,
        ): CompositeRegion = CompositeRegion(id, name, children)
    }
}
