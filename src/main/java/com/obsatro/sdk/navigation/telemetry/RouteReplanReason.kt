package com.obsatro.sdk.navigation.telemetry

/**
 * Describes why the route re-plan request was made.
 */
@JvmInline
value class RouteReplanReason private constructor(val value: Int) {
    /**
     * The constructor is private, so these nine constants are the only values that can exist,
     * numbered 0 through 8 with no gaps or duplicates. Because this is an inline value class, it
     * is often carried as a bare Int at runtime, and two instances are equal exactly when their
     * numbers match. A new reason therefore needs an unused number; reusing or renumbering one
     * would change what `value` reports and make distinct reasons compare equal. Unlike an enum,
     * the compiler cannot check that a `when` covers every reason, so branching on these needs an
     * `else` branch.
     */
    companion object {
        /**
         * A regular reason for route re-plan where [Route] was computed from
         * location different than the one that the route was originally started
         * from.
         * The re-plan request assumes that the route was deviated from,
         * so there's no attempt to select routes that contain the same road segments.
         */
        val Deviated = RouteReplanReason(0)

        /**
         * A regular, more context specific reason for route re-plan request that
         * indicates that route was deviated from to avoid blockage on the road
         * (emitted when [com.obsatro.sdk.routing.options.BlockagePolicy] with type
         * [com.obsatro.sdk.routing.options.BlockagePolicy.Type.AvoidIfAvailable]
         * was set and the detected blockage in front indicates that it's safer
         * not to continue).
         */
        val AvoidBlockage = RouteReplanReason(1)

        /**
         * A regular, more context specific reason for route re-plan request that
         * indicates that the route has to re-plan route because it's projected
         * that [com.obsatro.sdk.vehicle.stateofcharge.StateOfCharge] at the
         * destination of the current [Route] will be lower than the
         * [com.obsatro.sdk.vehicle.StateOfChargeThresholds]'s low boundary
         * (i.e., driver needs to charge the vehicle at a charging stop along
         * the route or the selected destination is unreachable).
         */
        val OutOfRange = RouteReplanReason(2)

        /**
         * A regular, more context specific reason for route re-plan request that
         * indicates that route was replanned to get a better route
         * according to the criteria.
         */
        val BetterRouteFound = RouteReplanReason(3)

        /**
         * A regular reason for route re-plan where [Route] was re-calculated for
         * the same destination as the current one. That usually happens
         * following the algorithm described on [com.obsatro.sdk.routing.online.OnlineRoutePlanner.refreshRoute].
         */
        val Refresh = RouteReplanReason(4)

        /**
         * A regular reason for route re-plan which is an effect of the following method
         * [RoutingOptions] -> [com.obsatro.sdk.routing.options.RoutingOptions.with]
         * Indicates that route was replanned to current Route with specified updated, routing options.
         */
        val ManuallyUpdated = RouteReplanReason(5)

        /**
         * A regular reason for route re-plan which is an effect of the following method:
         * [com.obsatro.sdk.navigation.online.Configuration.setLanguage]
         * Indicates that route was replanned like [Refresh] but due to language change.
         */
        val LanguageChanged = RouteReplanReason(6)

        /**
         * Indicates that route was replanned to follow the route available in added `routes` parameter
         * using Route Planning "supportingPoints". It was caused by the following method:
         *  * [com.obsatro.sdk.navigation.RoutePlan.invalidate]
         * If failed to prepare [Route] from the `routes` replanning continues standard path.
         */
        val RouteInvalidated = RouteReplanReason(7)

        /**
         * Indicates that route is either merged with current planned route or stitched if different.
         * The incremental refresh might be also accompanied with the ETA and traffic incidents refresh.
         */
        val Incremental = RouteReplanReason(8)
    }
}
