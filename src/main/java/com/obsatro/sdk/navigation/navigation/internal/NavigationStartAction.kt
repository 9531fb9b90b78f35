/*
 * Runs the start-of-navigation steps as a function object that takes a session and an event
 * publisher. It first reports the session's route to the manager as added with reason
 * NavigationStarted. It then posts a navigation-started event with the plan's route, which may be
 * null. Only when the plan has charging options does it also post a route-manually-activated event
 * from the Idle state.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.routecomparison.projectedStateOfChargeLowerThanRequired

/**
 * The constructor parameter is the session manager; inside invoke, this.navigationSession refers
 * to it, while the bare name refers to the session argument.
 */
internal class NavigationStartAction(
    private val navigationSession: NavigationSessionManager,
) : (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(
        navigationSession: NavigationSession,
        publisher: EventPublisher<Event>,
    ) {
        Logger.d(NavigationSessionManager.logClass) { "start(): navigation started" }
        this.navigationSession.onRouteAdded(navigationSession, publisher, RouteAddedReason.NavigationStarted())
        this.navigationSession.postNavigationStartedEvent(navigationSession.context.routePlanState.routePlan?.route)

        if (navigationSession.context.routePlanState.routePlan
                ?.routePlanningOptions
                ?.chargingOptions != null
        ) {
            // isModified is true only when the route reports a projected state of charge below
            // what is required; a missing plan or route counts as false.
            this.navigationSession.postRouteManuallyActivatedEvent(
                NavigationState.Idle,
                navigationSession.context.routePlanState,
                null,
                null,
                isModified = navigationSession.context.routePlanState.routePlan
                    ?.route
                    ?.projectedStateOfChargeLowerThanRequired()
                    ?: false,
            )
        }
    }
}
