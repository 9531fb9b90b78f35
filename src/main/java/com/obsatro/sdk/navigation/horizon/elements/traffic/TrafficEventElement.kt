/*
 * Models a traffic event that covers a span between two offsets on one horizon path, with an
 * optional source telling where the traffic data came from. The primary constructor leaves
 * sourceType null. The secondary constructor delegates to the primary one and then sets the
 * source, which stays mutable afterwards. Equality, hashing and toString use only the five
 * primary-constructor properties.
 */
package com.obsatro.sdk.navigation.horizon.elements.traffic

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.traffic.TrafficEvent
import java.util.Objects

/**
 * This class represents a [TrafficEvent] on the Horizon.
 */
public class TrafficEventElement internal constructor(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val trafficEvent: TrafficEvent
): HorizonElement {

    /**
     * Null means the source is not known. It is left out of equals, hashCode and toString, so two
     * elements that differ only in source compare equal and hash alike.
     */
    public var sourceType: TrafficSourceType? = null

    internal constructor(
        id: Int,
        pathId: Int,
        startOffset: Distance,
        endOffset: Distance,
        trafficEvent: TrafficEvent,
        sourceType: TrafficSourceType
    ) : this(id, pathId, startOffset, endOffset, trafficEvent) {
        this.sourceType = sourceType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrafficEventElement
        if (id != other.id) return false
        if (pathId != other.pathId) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (trafficEvent != other.trafficEvent) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals checks and leaves out sourceType.
     */
    override fun hashCode(): Int = Objects.hash(id, pathId, startOffset, endOffset, trafficEvent)

    override fun toString(): String =
        "TrafficEventElement(id=$id, pathId=$pathId, startOffset=$startOffset, " +
                "endOffset=$endOffset, trafficEvent=$trafficEvent)"
}
