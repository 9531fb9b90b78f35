package com.obsatro.sdk.navigation

import com.obsatro.sdk.routing.route.Route

/**
 * A listener that is notified when the destination of the route is reached.
 */
public fun interface DestinationArrivalListener {

    /**
     * Called when the destination of the route has been reached.
     *
     * @param route The route whose destination was reached.
     */
    public fun onDestinationArrived(route: Route)
}
