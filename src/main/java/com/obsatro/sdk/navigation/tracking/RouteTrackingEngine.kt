package com.obsatro.sdk.navigation.tracking

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Decides which of the routes being navigated the vehicle follows.
 */
public interface RouteTrackingEngine : AutoCloseable {

    /**
     * Determines the followed and unfollowed routes of the snapshot.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return The tracking state of the routes.
     */
    public fun obtainTrackingStates(navigationSnapshot: NavigationSnapshot): RouteTrackingState
}
