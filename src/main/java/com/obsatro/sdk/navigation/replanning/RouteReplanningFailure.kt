package com.obsatro.sdk.navigation.replanning

import com.obsatro.sdk.routing.RoutingFailure

/**
 * Why a route replanner could not replan.
 *
 * @property message The description of the failure.
 */
public sealed class RouteReplanningFailure(
    public val message: String,
) {
    /**
     * Planning the route failed.
     *
     * @property routingFailure The failure of the route planner.
     */
    public class RoutePlanningFailure(
        public val routingFailure: RoutingFailure,
    ) : RouteReplanningFailure(routingFailure.message)

    /**
     * The planned route did not pass validation.
     */
    public class RouteValidationFailure(message: String) : RouteReplanningFailure(message)

    /**
     * The planned route could not be merged with the current one.
     */
    public class RouteMergingFailure(message: String) : RouteReplanningFailure(message)

    /**
     * The replanner does not support the requested replanning.
     */
    public class UnsupportedRouteReplanningFailure(message: String) : RouteReplanningFailure(message)

    override fun toString(): String = "${javaClass.simpleName}(message=$message)"
}
