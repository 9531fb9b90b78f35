/*
 * Models a toll booth that sits between two offsets on one horizon path and carries the road-level
 * TollBooth record. Only code inside the module can create instances, and the class gives value
 * equality, hashing and a readable string over all five properties.
 */
package com.obsatro.sdk.navigation.horizon.elements.tollbooth

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.road.TollBooth
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import java.util.Objects

/**
 * This class represents a Toll Booth on the Horizon.
 */
public class TollBoothElement internal constructor(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val tollBooth: TollBooth
): HorizonElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match, so another horizon element type with the same ids and
        // offsets is never equal.
        if (javaClass != other?.javaClass) return false
        other as TollBoothElement
        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (tollBooth != other.tollBooth) return false
        return true
    }

    /**
     * Hashes the same five properties that equals compares, so equal elements always share a hash
     * code.
     */
    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset, tollBooth)

    override fun toString(): String =
        "TollBoothElement(id=$id, pathId=$pathId, startOffset=$startOffset, endOffset=$endOffset, tollBooth=$tollBooth)"
}
