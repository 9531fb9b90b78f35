/*
 * Models one speed-limit stretch of a horizon path, from startOffset to endOffset, as a
 * HorizonElement that compares by value. equals and hashCode both use the same five properties, so
 * two instances built from equal values compare equal and hash alike, and they can serve as set
 * members or map keys.
 */
package com.obsatro.sdk.navigation.horizon.elements.speedlimit

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

class SpeedLimitElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    val speedLimit: SpeedLimit,
) : HorizonElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so only another SpeedLimitElement can match, and a null other
        // fails here as well.
        if (javaClass != other?.javaClass) return false

        other as SpeedLimitElement

        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (speedLimit != other.speedLimit) return false

        return true
    }

    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset, speedLimit)

    override fun toString(): String =
        "SpeedLimitElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset, " +
            "speedLimit=$speedLimit)"
}
