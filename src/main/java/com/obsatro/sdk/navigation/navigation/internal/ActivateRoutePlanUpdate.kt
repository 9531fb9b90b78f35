/*
 * Packages a route plan as a session update function; once invoked with a snapshot factory and
 * event publisher, it makes the owner activate that plan.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.RoutePlan

internal class ActivateRoutePlanUpdate(private val owner: NavigationSessionManager, private val routePlan: RoutePlan) : (NavigationSnapshotFactory, EventPublisher<Event>) -> Unit {

    /**
     * Passes a null reason, unlike a proposed-route selection, which forwards the selected route's
     * replanning reason.
     */
    override fun invoke(snapshotFactory: NavigationSnapshotFactory, publisher: EventPublisher<Event>) =
        owner.handleActiveRoutePlanUpdate(
            snapshotFactory = snapshotFactory,
            publisher = publisher,
            newRoutePlan = routePlan,
            reason = null,
        )
}
