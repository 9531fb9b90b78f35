/*
 * Models a traffic light at a position on one horizon path, given only by its ids and its start
 * and end offsets, with no payload object. Value equality, hashing and toString are built from
 * those four properties.
 */
package com.obsatro.sdk.navigation.horizon.elements.trafficlight

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

/**
 * This class represents a Traffic Light on the Horizon.
 */
public class TrafficLightElement internal constructor(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance
): HorizonElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match, so elements of other horizon types with the same ids and
        // offsets stay unequal.
        if (javaClass != other?.javaClass) return false
        other as TrafficLightElement
        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset)

    override fun toString(): String =
        "TrafficLightElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset)"
}
