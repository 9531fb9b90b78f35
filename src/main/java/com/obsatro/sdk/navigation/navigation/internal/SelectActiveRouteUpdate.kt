package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.routing.route.RouteId

/**
 * Encapsulates a session update to promote a proposed route to the active route plan.
 *
 * @param owner The [NavigationSessionManager] executing the update.
 * @param routeId Unique identifier of the route to activate.
 */
internal class SelectActiveRouteUpdate(private val owner: NavigationSessionManager, private val routeId: RouteId) : (NavigationSnapshotFactory, EventPublisher<Event>) -> Unit {

    override fun invoke(snapshotFactory: NavigationSnapshotFactory, publisher: EventPublisher<Event>) {
        // Only the current proposed route with a matching id qualifies. A replaced or absent
        // proposal gives null.
        val route = snapshotFactory.context.routePlanState.getProposedRoute()?.takeIf { it.route.id == routeId }

        if (route != null) {
            owner.handleActiveRoutePlanUpdate(
                snapshotFactory,
                publisher,
                RoutePlan(route.route, route.routePlanningOptions),
                route.replanningReason,
            )
        } else {
            // An unmatched id is only logged. The active route plan stays unchanged and nothing is
            // thrown.
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    NavigationSessionManager.logClass,
                    LogLevel.ERROR,
                    "Cannot select the route (routeId = $routeId) as active because it is not available.",
                    null,
                )
            }
        }
    }
}
