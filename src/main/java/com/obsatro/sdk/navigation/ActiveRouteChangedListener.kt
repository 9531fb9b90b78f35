package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * A listener that is notified when the active route changes.
 */
public fun interface ActiveRouteChangedListener {

    /**
     * Called when another route became the active route.
     *
     * @param route The new active route.
     */
    public fun onActiveRouteChanged(route: Route)
}
