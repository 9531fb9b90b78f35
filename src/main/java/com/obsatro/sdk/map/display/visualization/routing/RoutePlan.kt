package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.routing.route.Route

/**
 * The routes a routing visualization displays together: the first is the one shown as selected
 * unless another is chosen, the rest are its alternatives.
 *
 * @property routes The routes of the plan, in display order.
 */
public data class RoutePlan(
    public val routes: List<Route>,
)
