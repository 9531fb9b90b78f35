package com.obsatro.sdk.navigation.guidance

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * Describes the route on a single link in a series of links that form the route between the start and endpoint.
 *
 * @property centerPolyline Polyline describing the center of the lane in a route step or lane group.
 * @property startOffset Start offset along the snapshot route line.
 * @property endOffset End offset along the snapshot route line.
 * @property changesLane Indicates that at least one lane change is needed in the step.
 * @property laneReference The lane reference.
 */
public data class LaneLevelRouteStep internal constructor(
    val centerPolyline: List<GeoPoint>,
    val startOffset: Distance,
    val endOffset: Distance,
    val changesLane: Boolean,
    internal val laneReference: LaneReference,
) {
    // laneReference is left out of equality, hashing and the string form.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LaneLevelRouteStep

        // The points are compared in order, so the same points reversed count as a different step.
        if (centerPolyline != other.centerPolyline) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false

        return changesLane == other.changesLane
    }

    override fun hashCode(): Int {
        // Keep laneReference out of the hash as it is out of equals. Two steps that differ only in
        // lane reference are equal and must hash alike.
        var result = centerPolyline.hashCode()
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + changesLane.hashCode()
        return result
    }

    /**
     * Lists the same four fields that equals compares.
     */
    override fun toString(): String =
        "LaneLevelRouteStep(centerPolyline=$centerPolyline, startOffset=$startOffset, " +
            "endOffset=$endOffset, changesLane=$changesLane)"
}
