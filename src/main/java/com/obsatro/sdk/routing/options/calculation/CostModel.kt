package com.obsatro.sdk.routing.options.calculation

/**
 * The criteria the cost of a route is calculated with.
 *
 * @property routeType The type of route to plan.
 * @property considerTraffic Whether traffic is considered.
 * @property avoidOptions What the route must avoid, or `null` for nothing.
 */
public data class CostModel(
    val routeType: RouteType = RouteType.Fast,
    val considerTraffic: ConsiderTraffic = ConsiderTraffic.Yes,
    val avoidOptions: AvoidOptions? = null,
)
