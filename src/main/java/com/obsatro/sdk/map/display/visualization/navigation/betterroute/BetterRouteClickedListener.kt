package com.obsatro.sdk.map.display.visualization.navigation.betterroute

import com.obsatro.sdk.routing.route.Route

/**
 * Interface definition for a callback to be invoked when better route is clicked.
 */
public fun interface BetterRouteClickedListener {

    /**
     * Called when Better route line is clicked.
     *
     * @param route The better route associated to that clicked marker.
     */
    public fun onBetterRouteClicked(route: Route)
}
