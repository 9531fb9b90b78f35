/*
 * Wraps the Route returned by a back-to-route request. Equality and hash code depend only on
 * route, so responses with equal routes behave as the same key in sets and maps.
 */
package com.obsatro.sdk.routing

import com.obsatro.sdk.routing.route.Route

@Deprecated("This will be removed from future releases after 2025-12-16.")
public class BackToRouteResponse(route: Route) {

    public val route: Route = route

    override fun equals(other: Any?): Boolean {
        // Check for self-comparison
        if (this === other) return true
        // Null or type check
        if (other !is BackToRouteResponse) return false
        // Compare properties
        return route == other.route
    }

    override fun hashCode(): Int {
        return route.hashCode()
    }
}
