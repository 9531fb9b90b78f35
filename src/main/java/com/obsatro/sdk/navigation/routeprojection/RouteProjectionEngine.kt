package com.obsatro.sdk.navigation.routeprojection

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Projects the routes being navigated onto the map.
 */
public interface RouteProjectionEngine : AutoCloseable {

    /**
     * Projects every route of the snapshot.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return One projection per route of the snapshot, in the same order.
     */
    public fun project(navigationSnapshot: NavigationSnapshot): List<ProjectedRoute>
}
