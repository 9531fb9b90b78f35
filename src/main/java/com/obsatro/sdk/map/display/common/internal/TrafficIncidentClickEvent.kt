/*
 * Describes a tap on traffic incidents: the incidents that were hit and the geographic point.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.traffic.domain.TrafficIncidentGestureEvent

internal class TrafficIncidentClickEvent(
    val incidents: List<TrafficIncidentMetadata>,
    val point: GeoPoint,
) : TrafficIncidentGestureEvent {
    /**
     * Both values decide equality, so events with equal points and equal incident lists in the
     * same order compare equal; hashCode combines the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrafficIncidentClickEvent) return false

        if (point != other.point) return false
        if (incidents != other.incidents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = point.hashCode()
        result = 31 * result + incidents.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrafficIncidentSingleClickEvent(point=$point, incidents=$incidents)"
    }
}
