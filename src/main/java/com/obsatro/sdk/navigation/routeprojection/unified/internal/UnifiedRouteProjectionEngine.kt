/*
 * Implements RouteProjectionEngine on top of a RouteProjectionService and returns one projection
 * for each route snapshot in the navigation snapshot, in the same order.
 */
package com.obsatro.sdk.navigation.routeprojection.unified.internal

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.routeprojection.RouteProjectionEngine

/**
 * @suppress
 */
internal class UnifiedRouteProjectionEngine(
    private val projectionService: RouteProjectionService,
) : RouteProjectionEngine {

    /**
     * Closes the projector that the service's helper also uses.
     */
    override fun close() {
        projectionService.projector.close()
    }

    override fun project(navigationSnapshot: NavigationSnapshot) =
        navigationSnapshot.routeSnapshots.map { routeSnapshot ->
            projectionService.projectionHelper.projectRoute(routeSnapshot)
        }

    /**
     * Identity string that appears in the factory's creation log line.
     */
    override fun toString() = "UnifiedRouteProjectionEngine@${hashCode()}"
}
