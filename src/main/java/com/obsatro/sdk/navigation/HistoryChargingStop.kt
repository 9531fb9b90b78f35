package com.obsatro.sdk.navigation

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteStopId

/**
 * History of the charging stop processed during the navigation.
 *
 * @property id The unique identifier of the processed charging stop.
 * @property timestamp The time at which the charging stop was processed.
 * @property coordinate The position at which the charging stop was processed.
 */
public data class HistoryChargingStop(
    public val id: RouteStopId,
    public val timestamp: Long,
    public val coordinate: GeoPoint,
)
