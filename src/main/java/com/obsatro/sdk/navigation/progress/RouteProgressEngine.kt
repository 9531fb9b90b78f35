package com.obsatro.sdk.navigation.progress

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.routing.route.RouteId

/**
 * Calculates the progress along the routes being navigated.
 */
public interface RouteProgressEngine {

    /**
     * Calculates the progress along every route of the snapshot.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return The progress of each route, by route id.
     */
    public fun calculateProgress(navigationSnapshot: NavigationSnapshot): Map<RouteId, RouteProgress>
}
