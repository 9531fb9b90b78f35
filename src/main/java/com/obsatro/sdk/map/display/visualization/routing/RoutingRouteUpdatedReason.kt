package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.map.display.route.Instruction

/**
 * Reasons for updating a given route.
 */
sealed class RoutingRouteUpdatedReason {
    /**
     * Reasons for updating a given route in a routing operation.
     */
    sealed class RoutingUpdatedReason : RoutingRouteUpdatedReason() {
        /**
         *  Reason: whole route refresh.
         */
        object Refresh : RoutingUpdatedReason()

        /**
         * Reason: route is incrementally updated, usually it is about some supplementary
         * information being available (e.g. lane-level information).
         */
        object Increment : RoutingUpdatedReason()
    }

    /**
     * Reasons for updating a given route referring to an ongoing navigation session.
     */
    sealed class NavigationUpdatedReason : RoutingRouteUpdatedReason()

    /**
     * Reason: map display route alters its geometry (to display either a planned route or
     * route guidance). For example, navigation alters route graphically to visually inform the
     * user that a waypoint has been passed. In other words, the driver's progress along a route is
     * communicated visually.
     */
    class Guidance(val instructions: List<Instruction>) : NavigationUpdatedReason()

    /**
     * Yields only the simple class name, such as "Refresh" or "Guidance", so Guidance instructions
     * never appear; a class without a simple name prints "null".
     */
    override fun toString(): String = this::class.simpleName.toString()
}
