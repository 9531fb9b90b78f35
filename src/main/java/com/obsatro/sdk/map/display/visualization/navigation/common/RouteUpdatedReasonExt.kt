/*
 * Converts a navigation RouteUpdatedReason into the routing visualization's own reason type,
 * covering only the Refresh and Increment cases.
 */
package com.obsatro.sdk.map.display.visualization.navigation.common

import com.obsatro.sdk.map.display.visualization.routing.RoutingRouteUpdatedReason
import com.obsatro.sdk.navigation.RouteUpdatedReason

/**
 * Converts a [RouteUpdatedReason] to a [RoutingRouteUpdatedReason].
 *
 * @return the converted [RoutingRouteUpdatedReason].
 */
internal fun RouteUpdatedReason.toRoutingRouteUpdatedReason():
    RoutingRouteUpdatedReason.RoutingUpdatedReason {
    // Any other reason subtype cannot be mapped and throws IllegalArgumentException, so callers
    // must pass only Refresh or Increment.
    return when (this) {
        is RouteUpdatedReason.Refresh -> RoutingRouteUpdatedReason.RoutingUpdatedReason.Refresh
        is RouteUpdatedReason.Increment -> RoutingRouteUpdatedReason.RoutingUpdatedReason.Increment
        else -> throw IllegalArgumentException(
            "RouteUpdatedReason $this cannot be converted to RoutingRouteUpdatedReason.",
        )
    }
}
