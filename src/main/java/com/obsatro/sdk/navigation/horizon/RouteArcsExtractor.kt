package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute

/**
 * Extracts the arcs of a projected route in route order.
 */
internal object RouteArcsExtractor {
    /**
     * Returns one [RouteArc] per projected arc with a unified map position; arcs with other map
     * positions are skipped. The end of an arc is where the route leaves it, and never lies beyond
     * [routeLength].
     */
    fun extract(projectedRoute: ProjectedRoute, routeLength: Distance): List<RouteArc> =
        projectedRoute.sections
            .flatMap { it.projectedRouteArcs }
            .mapNotNull { arc ->
                val reference = (arc.mapPosition as? UnifiedMapPosition)?.reference ?: return@mapNotNull null
                RouteArc(
                    offset = arc.routeOffset,
                    endOffset = minOf(arc.routeOffset + reference.length, routeLength),
                    tailOffset = reference.tailOffset,
                    headOffset = reference.headOffset,
                    featureId = reference.featureReference.featureId,
                    featureVersion = reference.featureReference.featureVersion,
                )
            }
}
