/*
 * Wraps a map-matched traffic event together with a DataType, and both fields count in equality
 * and hashing.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.sdk.traffic.MapMatchedTrafficEvent
import java.util.Objects

internal class TrafficEventDataObject(
    val mapMatchedTrafficEvent: MapMatchedTrafficEvent,
    val dataType: DataType,
) : DataObject {
    /**
     * DataType compares by its wrapped Int, so the same event tagged Traffic and tagged
     * RouteTraffic is unequal.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is TrafficEventDataObject &&
            mapMatchedTrafficEvent == other.mapMatchedTrafficEvent &&
            dataType == other.dataType

    override fun hashCode(): Int = Objects.hash(mapMatchedTrafficEvent, dataType)

    override fun toString(): String = "TrafficDataObject(mapMatchedTrafficEvent=$mapMatchedTrafficEvent, dataType=$dataType)"
}
