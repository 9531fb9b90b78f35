package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.routing.route.Route

/**
 * Event carrying an updated [route] and the [reason] it was updated.
 */
data class RouteUpdatedEvent(
    val route: Route,
    val reason: RouteUpdatedReason,
) : BaseEvent(){
    /**
     * Overridden so the printed name is RouteUpdated rather than the data class default.
     */
    override fun toString(): String {
        return "RouteUpdated(route=$route, reason=$reason)"
    }
}
