package com.obsatro.sdk.routing.options.guidance

import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

/**
 * Dedicated options for incremental route guidance planning, specifying supplementary guidelines.
 * @property route  Route to get incremental guidance for.
 * @property planningOptions Planning options for incremental route.
 * @constructor Constructs an [RouteIncrementOptions] object with given parameters.
 */
@Deprecated(message = "This will be removed from future releases after 2025-12-16.")
class RouteIncrementOptions(
    val route: Route,
    val planningOptions: RoutePlanningOptions
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match. A null other has a null class, so the result is false.
        if (javaClass != other?.javaClass) return false

        other as RouteIncrementOptions

        // Equality rests on the equals of Route and RoutePlanningOptions.
        if (route != other.route) return false
        if (planningOptions != other.planningOptions) return false

        return true
    }

    /**
     * Hashes the same two properties that equals compares, so equal options hash equally.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + planningOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteIncrementOptions(route=$route, planningOptions=$planningOptions)"
    }
}
