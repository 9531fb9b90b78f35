/*
 * Handles arrival at a route stop in a fixed order. It publishes a WaypointArrivedEvent, records
 * the stop as Arrived in the waypoint tracker, and posts a telemetry arrival event. It then posts
 * a consumption route update and saves the charge state. Route, progress and tracker are read from
 * the session's route plan state at call time, so every step sees the same current route.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.SynchronizedNavigationEngineRegistry
import com.obsatro.sdk.navigation.arrival.DefaultArrivalDetectionEngine
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalMethod
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalState
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.telemetry.Telemetry

internal class WaypointArrivalHandler(
    private val consumptionAnnotationTelemetryHandler: ConsumptionTelemetry,
    private val engineRegistry: SynchronizedNavigationEngineRegistry,
    private val navigationTelemetryClient: RouteTelemetryReporter,
) {

    fun onWaypointArrived(
        eventPublisher: EventPublisher<Event>,
        waypoint: RouteStop,
        waypointArrivalMethod: WaypointArrivalMethod,
        navigationSession: NavigationSnapshotFactory,
        snapshot: NavigationSnapshot,
    ) {
        val routeState = navigationSession.context.routePlanState

        eventPublisher.publish(
            WaypointArrivedEvent(
                waypoint = waypoint,
                route = routeState.currentRoute,
            ),
        )

        // Adds an Arrived status for this stop to the tracker after the event has been handed to
        // the publisher.
        routeState.waypointTracker.waypointStatuses.add(
            WaypointStatus(
                WaypointState.Arrived,
                waypoint,
            ),
        )

        // Only the default arrival engine exposes a distance threshold, so with any other engine
        // the telemetry event receives null.
        val arrivalThreshold = with(engineRegistry.arrivalDetectionEngine) {
            when (this) {
                is DefaultArrivalDetectionEngine -> waypointArrivalDistanceThreshold
                else -> null
            }
        }
        // The timestamp comes from the telemetry client's time provider at this point. The event
        // also carries how the arrival was detected.
        val routeEvent = RouteEventFactory.instance.createWaypointArrivalEvent(
            navigationTelemetryClient.timeProvider.currentTimeMillis(),
            waypoint,
            routeState.currentRoute,
            routeState.currentRouteProgress,
            WaypointArrivalState.ARRIVED,
            waypointArrivalMethod,
            arrivalThreshold,
        )
        Telemetry.post(routeEvent)

        consumptionAnnotationTelemetryHandler.postRouteUpdate(
            routeState.currentRoute,
            routeState.currentRouteProgress,
            snapshot,
        )
        // This uses the same snapshot as the route update just before it.
        consumptionAnnotationTelemetryHandler.saveChargeState(snapshot)
    }
}
