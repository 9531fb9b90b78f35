package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance

/**
 * Data class representing a snapshot of the driving history.
 *
 * @property drivenPath The list of driven history points.
 * @property drivenChargingStops The list of driven charging stops.
 * @property replanHistory The list of replan actions that occurred so far.
 * @property distanceAlongRouteBeforeResume The distance traveled along the route before resuming, if any.
 */
public class DrivingHistorySnapshot(
    public val drivenPath: List<HistoryPoint> = emptyList(),
    public val drivenChargingStops: List<HistoryChargingStop> = emptyList(),
    public val replanHistory: List<HistoryReplanning> = emptyList(),
    public val distanceAlongRouteBeforeResume: Distance? = null,
) {

    /**
     * The latest point's cumulative distance stands for the whole path; an empty path gives zero.
     */
    public val drivenDistance: Distance
        get() = drivenPath.lastOrNull()?.travelledDistance ?: Distance.ZERO

    public val lastHistoryPoint: HistoryPoint?
        get() = drivenPath.lastOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps the comparison symmetric; derived values are left out because
        // they follow from drivenPath.
        if (javaClass != other?.javaClass) return false

        other as DrivingHistorySnapshot

        if (drivenPath != other.drivenPath) return false
        if (drivenChargingStops != other.drivenChargingStops) return false
        if (replanHistory != other.replanHistory) return false
        if (distanceAlongRouteBeforeResume != other.distanceAlongRouteBeforeResume) return false

        return true
    }

    /**
     * Uses exactly the four fields compared in equals, so equal snapshots hash alike; a null
     * distance contributes 0.
     */
    override fun hashCode(): Int {
        var result = drivenPath.hashCode()
        result = 31 * result + drivenChargingStops.hashCode()
        result = 31 * result + replanHistory.hashCode()
        result = 31 * result + (distanceAlongRouteBeforeResume?.hashCode() ?: 0)
        return result
    }

    /**
     * Also prints the derived distance and last point, which equality ignores.
     */
    override fun toString(): String =
        "DrivingHistorySnapshot(" +
                "drivenPath=$drivenPath, " +
                "drivenChargingStops=$drivenChargingStops, " +
                "drivenDistance=$drivenDistance, " +
                "replanHistory=$replanHistory, " +
                "distanceAlongRouteBeforeResume=$distanceAlongRouteBeforeResume, " +
                "lastHistoryPoint=$lastHistoryPoint)"
}
