package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import kotlin.time.Duration

/**
 * Represents history of the driving data that was processed during the
 * route progression.
 *
 * @property timestamp The time at which the information was processed.
 * @property locationRealtimeNanos The real time at which the information was processed, expressed in nanoseconds.
 * @property coordinate The position at which the information was processed.
 * @property travelledDistance The total distance travelled.
 * @property travelTime The total time travelled.
 * @property isOnRoute True if the user is still on the route, false otherwise.
 */
public data class HistoryPoint(
    public val timestamp: Long,
    public val locationRealtimeNanos: Long?,
    public val coordinate: GeoPoint,
    public val travelledDistance: Distance,
    public val travelTime: Duration,
    public val isOnRoute: Boolean,
)
