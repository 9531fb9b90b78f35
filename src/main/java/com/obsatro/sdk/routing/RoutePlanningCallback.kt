package com.obsatro.sdk.routing

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.routing.route.Route

/**
 * Delivers a [RoutePlanningResponse] on success or a [RoutingFailure] on failure, and each
 * [Route] as soon as it is planned.
 */
public interface RoutePlanningCallback : Callback<RoutePlanningResponse, RoutingFailure> {

    /**
     * Called for each route as soon as it is planned, before [onSuccess] delivers the whole
     * response.
     *
     * @param route The planned route.
     */
    public fun onRoutePlanned(route: Route)
}
