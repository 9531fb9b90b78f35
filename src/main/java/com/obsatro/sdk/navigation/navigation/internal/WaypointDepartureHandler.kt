/*
 * Applies a waypoint departure to the route plan state and reports it. onWaypointDeparted records
 * a Departed status, removes the stop from the tracker's remaining stops and publishes a departure
 * event with the current route. When asked, it also posts waypoint telemetry and consumption
 * updates. If the stop has charging information and the vehicle is below the target charge, it
 * further posts a charging-not-completed event tagged with the road type before the stop.
 * isNextWaypoint tests that a stop is first among the remaining stops and that the tracker reports
 * it as arrived.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.common.chargeLevel
import com.obsatro.sdk.navigation.common.hasChargeLevel
import com.obsatro.sdk.navigation.common.isCharged
import com.obsatro.sdk.navigation.telemetry.DepartedWithChargingNotCompletedEvent
import com.obsatro.sdk.navigation.telemetry.WaypointArrivalState
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.telemetry.Telemetry

internal class WaypointDepartureHandler(
    private val consumptionAnnotationTelemetryHandler: ConsumptionTelemetry,
    private val navigationTelemetryClient: RouteTelemetryReporter,
) {
    /**
     * Handles all SDK level updates that are needed on departure of a waypoint.
     * It publishes the [WaypointDepartedEvent] and updates the waypoint statuses accordingly.
     * Additionally, it sends telemetry if necessary.
     *
     * @param eventPublisher [EventPublisher<Event>] used to publish [WaypointDepartedEvent].
     * @param waypoint The [RouteStop] that has been passed.
     * @param navigationSnapshotFactory The [NavigationSnapshotFactory] that gives access to the routePlanState and vehicle.
     * @param navigationSnapshot The snapshot at the moment of departure.
     * @param sendTelemetry Indicating if telemetry needs to be sent.
     */
    fun onWaypointDeparted(
        eventPublisher: EventPublisher<Event>,
        waypoint: RouteStop,
        navigationSnapshotFactory: NavigationSnapshotFactory,
        navigationSnapshot: NavigationSnapshot,
        sendTelemetry: Boolean,
    ) {
        // Route plan state and vehicle are read from the factory's context, not from the passed
        // snapshot.
        val routePlanState = navigationSnapshotFactory.context.routePlanState
        val vehicle = navigationSnapshotFactory.context.vehicle

        val waypointTracker = routePlanState.waypointTracker
        // The status is appended unconditionally, so a second call for the same stop adds a second
        // Departed status, while the removal below has no effect when the stop is already gone.
        waypointTracker.waypointStatuses.add(
            WaypointStatus(
                state = WaypointState.Departed,
                waypoint = waypoint,
            ),
        )
        waypointTracker.routeStops.remove(waypoint)
        // Read after the tracker update, this route is used for the event, the telemetry and the
        // leg lookup below.
        val route = routePlanState.currentRoute
        eventPublisher.publish(WaypointDepartedEvent(waypoint = waypoint, route = route))

        // The waypoint arrival event is posted with state DEPARTED. The consumption handler then
        // receives the route update first and the saved charge state second.
        if (sendTelemetry) {
            Telemetry.post(
                RouteEventFactory.instance.createWaypointArrivalEvent(
                    navigationTelemetryClient.timeProvider.currentTimeMillis(),
                    waypoint,
                    route,
                    routePlanState.currentRouteProgress,
                    WaypointArrivalState.DEPARTED,
                    null,
                    null,
                ),
            )
            consumptionAnnotationTelemetryHandler.postRouteUpdate(
                routePlanState.currentRoute,
                routePlanState.currentRouteProgress,
                navigationSnapshot,
            )
            consumptionAnnotationTelemetryHandler.saveChargeState(snapshot = navigationSnapshot)
        }

        val chargingInfo = waypoint.chargingInformation

        if (chargingInfo != null) {
            // hasChargeLevel is tested before the chargeLevel!! dereference below. Nothing is
            // reported when the vehicle already meets the target charge.
            if (vehicle.hasChargeLevel && !vehicle.isCharged(chargingInfo.targetCharge)) {
                val chargingParkUuid: String = chargingInfo.chargingParkUuid.toString()
                // Both charge values are converted to watt-hours for the event.
                val currentEnergyCharge = vehicle.chargeLevel!!.currentCharge.inWattHours()
                val targetCharge = chargingInfo.targetCharge.inWattHours()
                // Precondition: the waypoint must be in route.waypoints. Otherwise indexOf returns
                // -1 and legs[-1] throws IndexOutOfBoundsException.
                val legID = route.waypoints.indexOf(waypoint)
                // A leg with no instructions gives null here, which makes previousRoadType null.
                val routeLegInstruction = route.legs[legID].instructions.lastOrNull()

                val previousRoadType: RoadType? =
                    when {
                        routeLegInstruction != null &&
                            routeLegInstruction.previousSignificantRoad != null &&
                            routeLegInstruction.previousSignificantRoad?.types != null -> {
                            // ControlledAccess takes precedence over Motorway. For example,
                            // {Motorway, ControlledAccess} gives ControlledAccess, {Motorway}
                            // gives Motorway, and any other set, including an empty one, gives
                            // Urban.
                            when {
                                routeLegInstruction.previousSignificantRoad?.types?.contains(
                                    RoadType.ControlledAccess,
                                ) == true -> {
                                    RoadType.ControlledAccess
                                }

                                routeLegInstruction.previousSignificantRoad?.types?.contains(
                                    RoadType.Motorway,
                                ) == true -> {
                                    RoadType.Motorway
                                }

                                else -> {
                                    RoadType.Urban
                                }
                            }
                        }

                        else -> {
                            // Null when there is no last instruction, no previous significant road
                            // or no type set.
                            null
                        }
                    }

                Telemetry.post(
                    DepartedWithChargingNotCompletedEvent(
                        navigationTelemetryClient.timeProvider.currentTimeMillis(),
                        chargingParkUuid,
                        currentEnergyCharge,
                        targetCharge,
                        previousRoadType,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * With an empty routeStops list, waypoint.id is compared against null, so a non-null id
         * returns false.
         */
        fun isNextWaypoint(
            waypoint: RouteStop,
            factory: NavigationSnapshotFactory,
        ): Boolean {
            val waypointTracker = factory.context.routePlanState.waypointTracker
            return waypoint.id == waypointTracker.routeStops.firstOrNull()?.id &&
                waypointTracker.isNextStopArrived(waypoint)
        }

        val TAG = WaypointDepartureHandler::class
    }
}
