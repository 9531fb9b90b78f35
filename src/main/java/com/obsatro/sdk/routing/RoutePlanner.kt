package com.obsatro.sdk.routing

import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route

/**
 * Plans routes according to the given [RoutePlanningOptions].
 *
 * Note: make sure to call [close] to clean up resources.
 */
public interface RoutePlanner : AutoCloseable {

    /**
     * Plans a new route using the given [RoutePlanningOptions].
     *
     * @param routePlanningOptions The options for the route request.
     * @param callback The callback for a successful or failing attempt to plan a route.
     *
     * @see [RoutePlanningOptions]
     * @see [Route]
     */
    public fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
        callback: RoutePlanningCallback,
    ): Cancellable

    /**
     * Blocking version of [planRoute].
     */
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        replaceWith = ReplaceWith("planRoute(routePlanningOptions, callback)"),
    )
    /**
     * Declaring this makes InterruptedException a checked exception for Java callers. The call
     * blocks the calling thread, and interrupting that thread ends the wait with this exception.
     * Routing failures are returned as the Result's failure value instead.
     */
    @Throws(InterruptedException::class)
    public fun planRoute(
        routePlanningOptions: RoutePlanningOptions,
    ): Result<RoutePlanningResponse, RoutingFailure>

    /**
     * Advances guidance progress of a route.
     *
     * @param routeIncrementOptions The options to describe how to increment the progress.
     *
     * @see [RouteIncrementOptions].
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    public fun advanceGuidanceProgress(
        routeIncrementOptions: RouteIncrementOptions,
    ): Result<Route, RoutingFailure>

    /**
     * Plans a route back to the current route.
     *
     * @param backToRouteOptions The options to describe back to route parameters.
     * @param callback The callback that is invoked when a back to route operation is complete.
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    public fun backToRoute(
        backToRouteOptions: BackToRouteOptions,
        callback: BackToRouteCallback,
    ): Cancellable

    /**
     * Blocking version of [backToRoute].
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    @Throws(InterruptedException::class)
    public fun backToRoute(
        backToRouteOptions: BackToRouteOptions,
    ): Result<BackToRouteResponse, RoutingFailure>
}
