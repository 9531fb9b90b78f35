package com.obsatro.sdk.navigation.progress

import com.obsatro.quantity.Distance

internal class DefaultRouteProgressEngine : RouteProgressEngine {

    /**
     * Exposes the shared near-route threshold under this engine's name.
     */
    companion object {
        /**
         * Distance within which a location is treated as close to a route segment.
         */
        val DISTANCE_CLOSE_TO_SEGMENT: Distance = nearRouteThreshold
    }
}
