/*
 * Models a horizon path stretch, from startOffset to endOffset, that carries a list of constrained
 * speed limits instead of a single limit. Equality, hashing and the string form all use the same
 * five properties, which keeps equals and hashCode consistent.
 */
package com.obsatro.sdk.navigation.horizon.elements.speedlimitwithconstraints

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.road.SpeedLimitWithConstraints
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

class SpeedLimitWithConstraintsElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    val speedLimitWithConstraints: List<SpeedLimitWithConstraints>,
) : HorizonElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpeedLimitWithConstraintsElement

        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        // List equality goes element by element and in order, so the same constraints in another
        // order make two elements unequal, while two empty lists match.
        if (speedLimitWithConstraints != other.speedLimitWithConstraints) return false

        return true
    }

    override fun hashCode(): Int =
        Objects.hash(id, pathId, startOffset, endOffset, speedLimitWithConstraints)

    override fun toString(): String =
        "SpeedLimitWithConstraintsElement(id=$id, pathId=$pathId, startOffset=$startOffset, " +
            "endOffset=$endOffset, speedLimitWithConstraints=$speedLimitWithConstraints)"
}
