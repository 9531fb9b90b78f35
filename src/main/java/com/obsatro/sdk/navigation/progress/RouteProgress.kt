package com.obsatro.sdk.navigation.progress

import com.obsatro.quantity.Distance
import kotlin.time.Duration

/**
 * Route progress at a given route location along the route.
 * Keeps also a list of remaining route stops progress, which consists of a [RouteStopProgress] for each future
 * stop and for the final destination.
 *
 * @property distanceAlongRoute Distance along the route to the given route location.
 * @property remainingRouteStopsProgress Remaining route stops progress for the given route location.
 */
class RouteProgress internal constructor(
    val distanceAlongRoute: Distance,
    val remainingRouteStopsProgress: List<RouteStopProgress>,
) {
    /**
     * Destination progress is always the last entry, so the list can never be empty; the last()
     * calls below rely on this and would throw otherwise.
     */
    init {
        require(remainingRouteStopsProgress.isNotEmpty()) {
            "remainingRouteStopsProgress must contain destination progress"
        }
    }

    /**
     * Remaining estimated distance to arrive at destination.
     */
    val remainingDistance: Distance get() = remainingRouteStopsProgress.last().remainingDistance

    /**
     * Remaining estimated time to arrive at destination.
     */
    val remainingTime: Duration get() = remainingRouteStopsProgress.last().remainingTime

    /**
     * Remaining estimated traffic delay time on the whole route.
     */
    val remainingTrafficDelay: Duration get() = remainingRouteStopsProgress.last().remainingTrafficDelay

    override fun toString(): String {
        return "RouteProgress(distanceAlongRoute=$distanceAlongRoute, remainingRouteStopsProgress=$remainingRouteStopsProgress)"
    }

    /**
     * Value equality: the stop list must match element by element, in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RouteProgress

        if (distanceAlongRoute != other.distanceAlongRoute) return false
        if (remainingRouteStopsProgress != other.remainingRouteStopsProgress) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = distanceAlongRoute.hashCode()
        result = 31 * result + remainingRouteStopsProgress.hashCode()
        return result
    }
}
