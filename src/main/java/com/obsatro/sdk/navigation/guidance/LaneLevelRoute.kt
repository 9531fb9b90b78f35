package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId

/**
 * Describes lane level guidance data for a single road.
 *
 * @property id UniqueId of this route.
 * @property startOffset Start offset along the snapshot route line.
 * @property endOffset End offset along the snapshot route line.
 * @property steps Lane level route steps.
 */
public data class LaneLevelRoute internal constructor(
    val id: UniqueId,
    val startOffset: Distance,
    val endOffset: Distance,
    val steps: List<LaneLevelRouteStep>,
) {
    /**
     * A data class is final, so the class check below only rejects null and other types. Equality
     * needs all four properties to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LaneLevelRoute

        if (id != other.id) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        // List equality: same steps in the same order, each compared by LaneLevelRouteStep.equals.
        if (steps != other.steps) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal routes share a hash code.
        var result = id.hashCode()
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + steps.hashCode()
        return result
    }

    override fun toString(): String =
        "LaneLevelRoute(id=$id, startOffset=$startOffset, endOffset=$endOffset, steps=$steps)"
}
