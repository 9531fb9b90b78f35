/*
 * Tests whether a route's ID is equal to a fixed route ID, for use as a route predicate.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.route.domain.Route
import com.obsatro.sdk.map.display.route.domain.RouteId

internal class RouteIdMatcher(private val routeId: RouteId) : (Route) -> Boolean {

    override fun invoke(route: Route): Boolean =
        route.id == routeId
}
