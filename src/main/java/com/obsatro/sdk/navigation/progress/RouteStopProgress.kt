package com.obsatro.sdk.navigation.progress

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RouteStopId
import kotlin.time.Duration

/**
 * Route stop progress at a given route location along the route.
 *
 * @property routeStopId Route stop identifier.
 * @property remainingTime Remaining estimated time to arrive to this stop.
 * @property remainingDistance Remaining estimated distance to arrive to this stop.
 * @property remainingTrafficDelay Remaining estimated traffic delay time to arrive to this stop.
 */
class RouteStopProgress internal constructor(
    val routeStopId: RouteStopId,
    val remainingTime: Duration,
    val remainingDistance: Distance,
    val remainingTrafficDelay: Duration = Duration.ZERO,
) {
    override fun toString(): String {
        return "RouteStopProgress(routeStopId=$routeStopId, remainingTime=$remainingTime, remainingDistance=$remainingDistance, remainingTrafficDelay=$remainingTrafficDelay)"
    }

    /**
     * Value equality over all four fields: two entries for the same stop with different estimates
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteStopProgress

        if (routeStopId != other.routeStopId) return false
        if (remainingTime != other.remainingTime) return false
        if (remainingDistance != other.remainingDistance) return false
        if (remainingTrafficDelay != other.remainingTrafficDelay) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, using the usual 31 multiplier, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = routeStopId.hashCode()
        result = 31 * result + remainingTime.hashCode()
        result = 31 * result + remainingDistance.hashCode()
        result = 31 * result + remainingTrafficDelay.hashCode()
        return result
    }
}
