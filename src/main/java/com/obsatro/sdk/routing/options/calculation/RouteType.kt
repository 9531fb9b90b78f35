package com.obsatro.sdk.routing.options.calculation

/**
 * The type of route to plan, which decides what the planned route is optimized for.
 */
public sealed class RouteType {

    /**
     * The fastest route.
     */
    public object Fast : RouteType() {
        override fun toString(): String = "Fast"
    }

    /**
     * The shortest route by distance.
     */
    public object Short : RouteType() {
        override fun toString(): String = "Short"
    }

    /**
     * The route with the best balance of time and consumption.
     */
    public object Efficient : RouteType() {
        override fun toString(): String = "Efficient"
    }

    /**
     * A route that includes interesting or challenging roads.
     *
     * @property hilliness The degree of hilliness of the route, or `null` for the default.
     * @property windingness The degree of windingness of the route, or `null` for the default.
     */
    public data class Thrilling(
        val hilliness: Hilliness? = null,
        val windingness: Windingness? = null,
    ) : RouteType()
}
