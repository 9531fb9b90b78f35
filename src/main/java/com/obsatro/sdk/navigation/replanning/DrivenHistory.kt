package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.routing.route.Route

/**
 * Whether this route no longer holds the part of [previousRoute] that was already driven: it
 * does not start where [previousRoute] starts, as a route replanned from the current position.
 */
public fun Route.hasLostDrivenHistory(previousRoute: Route): Boolean =
    geometry.firstOrNull() != previousRoute.geometry.firstOrNull()

/**
 * Whether [route] lost the driven part of [previousRoute], see [Route.hasLostDrivenHistory].
 */
@JvmName("hasLostDrivenHistoryOf")
public fun hasLostDrivenHistory(previousRoute: Route, route: Route): Boolean =
    route.hasLostDrivenHistory(previousRoute)
