package com.obsatro.sdk.navigation.horizon.elements.railwaycrossing

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

/**
 * RailwayCrossingElement class defines the object representing the element for a railway crossing.
 * @property id - The id of the horizon element.
 * @property pathId - The id of the path in the horizon where horizon element appears.
 * @property startOffset - Distance from this element start offset to the origin point.
 * @property endOffset - Distance from this element end offset to the origin point.
 */
public class RailwayCrossingElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance
) : HorizonElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a
        // RailwayCrossingElement, even with identical fields.
        if (RailwayCrossingElement::class.java != other?.javaClass) return false

        other as RailwayCrossingElement

        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal elements always share a hash
     * code.
     */
    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset)

    override fun toString(): String =
        "RailwayCrossingElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset)"
}
