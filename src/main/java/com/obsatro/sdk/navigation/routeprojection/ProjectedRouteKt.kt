@file:JvmName("ProjectedRouteKt")

package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteModificationHistory

/**
 * Copies this [ProjectedRoute] replacing the specified properties.
 */
public fun ProjectedRoute.copy(
    id: RouteId = this.id,
    sections: List<ProjectedRouteSection> = this.sections,
    routeModificationHistory: RouteModificationHistory = this.routeModificationHistory,
): ProjectedRoute = ProjectedRoute(
    id = id,
    sections = sections,
    routeModificationHistory = routeModificationHistory,
)
