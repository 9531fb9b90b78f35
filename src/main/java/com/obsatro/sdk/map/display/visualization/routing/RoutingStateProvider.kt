package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import kotlinx.coroutines.flow.Flow

/**
 * Provides [routes] as flow of all planned routes.
 * Provides [selectedRouteId] to indicate which route should be selected.
 *
 * @property routes All planned routes.
 * @property selectedRouteId Value which indicates which route should be selected.
 */
class RoutingStateProvider private constructor(
    val routes: Flow<List<Route>>,
    val selectedRouteId: Flow<RouteId>,
) {
    /**
     * The invoke operator lets callers write RoutingStateProvider(routes, selectedRouteId) despite
     * the private constructor.
     */
    companion object {
        /**
         * Creates a RoutingStateProvider from mutable data.
         *
         * @param configure Lambda for setting the "routes" and "selectedRouteId" property.
         *
         * @return The new RoutingStateProvider instance.
         */
        operator fun invoke(
            routes: Flow<List<Route>>,
            selectedRouteId: Flow<RouteId>,
            configure: Mutable.() -> Unit = {},
        ) = RoutingStateProvider(routes, selectedRouteId).copy(configure)
    }

    /**
     * Creates a RoutingStateProvider from a "mutated" copy.
     *
     * @param configure Lambda for setting the "routes" and "selectedRouteId" property.
     *
     * @return The new RoutingStateProvider instance.
     */
    fun copy(configure: Mutable.() -> Unit = {}): RoutingStateProvider =
        with(Mutable(this)) {
            // Runs on a Mutable seeded from this instance, so fields the lambda leaves untouched
            // keep their current flows.
            configure()
            // A new instance is built, so this instance stays unchanged.
            RoutingStateProvider(
                routes,
                selectedRouteId,
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutingStateProvider) return false
        // This compares the Flow objects through their own equals, not the routes or ids they
        // emit.
        if (routes != other.routes) return false
        if (selectedRouteId != other.selectedRouteId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = routes.hashCode()
        // Combines both fields that equals compares, so equal providers hash alike.
        result = 31 * result + selectedRouteId.hashCode()
        return result
    }

    override fun toString(): String =
        "RoutingStateProvider(routes=$routes, selectedRouteId=$selectedRouteId)"

    /**
     * Holds all fields required for the RoutingState and allows customization of the copy behavior.
     * By default, all fields keep their value and only the provided values are changed.
     *
     * @property routes All planned routes.
     * @property selectedRouteId Value which indicates which route should be selected.
     */
    class Mutable internal constructor(base: RoutingStateProvider) {
        /**
         * Both fields start as the base values and only differ once configure assigns them.
         */
        var routes: Flow<List<Route>> = base.routes
        var selectedRouteId: Flow<RouteId> = base.selectedRouteId
    }
}
