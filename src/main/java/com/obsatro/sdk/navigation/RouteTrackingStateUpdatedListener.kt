package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.tracking.RouteTrackingState

/**
 * A listener that is notified when the tracking state of the routes changes.
 */
public fun interface RouteTrackingStateUpdatedListener {

    /**
     * Called when the route tracking state has been updated.
     *
     * @param routeTrackingState The current route tracking state.
     */
    public fun onRouteTrackingStateUpdated(routeTrackingState: RouteTrackingState)
}
