/*
 * Event carrying a removed route and the reason, printed under the short name RouteRemoved.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.routing.route.Route

internal data class RouteRemovedEvent(val route: Route, val reason: RouteRemovedReason) :
    BaseEvent() {
    override fun toString(): String = "RouteRemoved(route=$route, reason=$reason)"
}
