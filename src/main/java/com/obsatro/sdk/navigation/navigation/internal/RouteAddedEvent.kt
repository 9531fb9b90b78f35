/*
 * Event raised when a route is added, carrying the route, its planning options and the reason.
 * Equality and hashing are based on these three values.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

class RouteAddedEvent(
    val route: Route,
    val options: RoutePlanningOptions,
    val reason: RouteAddedReason,
) : BaseEvent() {
    /**
     * Two events are equal when their route, options and reason are all equal. Being a different
     * instance does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteAddedEvent) return false
        if (route != other.route) return false
        if (options != other.options) return false
        if (reason != other.reason) return false
        return true
    }
    /**
     * Combines the same three fields used by equals, multiplying by 31 at each step, so events
     * that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String = "RouteAdded(route=$route, options=$options, reason=$reason)"
}
