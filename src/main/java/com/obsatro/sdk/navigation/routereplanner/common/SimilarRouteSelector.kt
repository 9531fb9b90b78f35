package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.Route

/**
 * Picks, among newly calculated routes, the one most similar to the route being followed.
 */
internal object SimilarRouteSelector {

    /**
     * The similarity of a calculated route is the number of its geometry points that also lie on
     * the part of [originalRoute] still ahead of [recalculateFrom]. The route with the most shared
     * points wins; on a tie the earlier route in [calculatedRoutes] wins, so with no shared points
     * the first route is returned.
     *
     * @throws NoSuchElementException If [calculatedRoutes] is empty.
     */
    fun select(
        originalRoute: Route,
        recalculateFrom: Distance,
        calculatedRoutes: List<Route>,
    ): Route {
        if (calculatedRoutes.size == 1) return calculatedRoutes.first()

        val remainingPoints = originalRoute.routePoints
            .filter { it.routeOffset >= recalculateFrom }
            .map { it.coordinate }
            .ifEmpty { originalRoute.geometry }
            .toHashSet()

        return calculatedRoutes.withIndex().maxWith(
            compareBy<IndexedValue<Route>> { (_, route) -> route.geometry.count { it in remainingPoints } }
                .thenByDescending { it.index },
        ).value
    }
}
