package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalMethod
import com.obsatro.sdk.routing.route.RouteStop

/**
 * Action to handle a manual waypoint arrival.
 *
 * @param stop [RouteStop] to be marked as arrived if not already arrived.
 * @param owner [NavigationSessionManager] instance required for handling the arrival event.
 */
internal class WaypointArrivalAction(
    private val stop: RouteStop,
    private val owner: NavigationSessionManager,
) : (NavigationSession, EventPublisher<Event>) -> Unit {

    override fun invoke(session: NavigationSession, publisher: EventPublisher<Event>) {
        // The snapshot is taken when the action runs, not when it is created.
        val tracker = session.context.routePlanState.waypointTracker
        // Process arrival only when the waypoint has no status yet.
        if (tracker.waypointStatuses.none { it.waypoint.id == stop.id }) {
            // Statuses are matched by stop id. A second manual arrival for the same stop does
            // nothing.
            owner.routeStateReporter.waypointArrivalProcessor.onWaypointArrived(
                publisher,
                stop,
                WaypointArrivalMethod.Manual,
                session,
                owner.sessionController.getSnapshot(),
            )
        }
    }
}
