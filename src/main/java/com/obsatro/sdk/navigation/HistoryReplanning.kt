package com.obsatro.sdk.navigation

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason

/**
 * History of one route replanning that happened during the navigation.
 *
 * @property elapsedSimulationMillis The time, in milliseconds, at which the replanning was recorded.
 * @property elapsedSimulationNanos The elapsed realtime, in nanoseconds, of the location the replanning was recorded at.
 * @property geoPoint The position at which the replanning was recorded.
 * @property reason The reason of the replanning.
 * @property status The result of the replanning.
 */
public data class HistoryReplanning(
    public val elapsedSimulationMillis: Long,
    public val elapsedSimulationNanos: Long,
    public val geoPoint: GeoPoint,
    public val reason: RouteReplanningReason,
    public val status: RouteReplanningStatus,
)
