package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.RouteStop

/**
 * Marks [waypoint] as departed in a navigation session, if it is the next waypoint.
 *
 * @property navigationEngine The navigation session manager to execute against.
 */
internal class WaypointDepartureAction(
    private val navigationEngine: NavigationSessionManager,
    private val waypoint: RouteStop
) : Function2<NavigationSession, EventPublisher<Event>, Unit> {
    /**
     * Invoke waypoint departure action using the specified navigation [session]
     * and [waypointDepartureEventPublisher].
     *
     * @param session The navigation session to execute the action against.
     * @param waypointDepartureEventPublisher The publisher to pass waypoint departure event to.
     */
    override fun invoke(
        session: NavigationSession,
        waypointDepartureEventPublisher: EventPublisher<Event>
    ) {
        val routeStateReporter = navigationEngine.routeStateReporter
        val snapshot = navigationEngine.sessionController.getSnapshot()

        // This action always reports a normal departure, never a skipped waypoint.
        val skipped = false

        // Only the session's next waypoint is reported. Any other waypoint publishes no event and
        // only logs a warning.
        if (WaypointDepartureHandler.isNextWaypoint(waypoint, session)) {
            routeStateReporter.waypointDepartureProcessor.onWaypointDeparted(
                waypointDepartureEventPublisher,
                waypoint,
                session,
                snapshot,
                skipped
            )
        } else {
            val logger = Logger
            val level = LogLevel.WARN
            // Checking the level first avoids building the message string when WARN is disabled.
            if (logger.isLoggable(level)) {
                logger.__writeln_internal_do_not_use__(
                    WaypointDepartureHandler.TAG,
                    level,
                    "Next waypoint is null or waypoint(id=${waypoint.id}) has already been marked as departed.",
                    null
                )
            }
        }
    }
}
