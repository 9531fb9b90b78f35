/*
 * Clears all route plan state in the navigation context, cancels replanning, and publishes a
 * manual removal event for each route held before the clear. If guidance was active, it drops the
 * session back to free driving. It is a function of a snapshot factory and an event publisher, and
 * ClearRoutesCoroutine runs it through the session controller.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.RouteRemovedReason

internal class ClearRoutesAction(
    private val session: NavigationSessionManager,
) : (NavigationSnapshotFactory, EventPublisher<Event>) -> Unit {
    override fun invoke(
        snapshotFactory: NavigationSnapshotFactory,
        publisher: EventPublisher<Event>,
    ) {
        // Read before the fields below are reset, so the removal events name the routes held on
        // entry.
        val staleRoutes = snapshotFactory.context.routePlanState.routeStates
        session.cancelReplanning()

        val routeState = snapshotFactory.context.routePlanState
        routeState.currentPlanState = null
        routeState.replannedRoute = null
        routeState.pendingPlanState = null
        routeState.pendingReplannedRoute = null
        routeState.proposedAlternatives = listOf()
        routeState.pendingTrigger = null
        routeState.waypointTracker.updateRouteStops(emptyList())
        routeState.announcementQueue.laneGuidancePair = null
        routeState.announcementQueue.announcements = emptyList()
        routeState.routeChanged = false
        routeState.destinationReached = false

        staleRoutes.forEach { publisher.publish(RouteRemovedEvent(it.route, RouteRemovedReason.Manual())) }

        // Other navigation states are left unchanged.
        if (snapshotFactory.state == NavigationState.ActiveGuidance) {
            session.setNavigationState(snapshotFactory, NavigationState.FreeDriving, publisher)
        }
    }
}
