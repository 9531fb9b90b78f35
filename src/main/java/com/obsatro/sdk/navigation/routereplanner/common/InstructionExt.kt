package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.instruction.fork.ForkInstruction
import com.obsatro.sdk.routing.route.instruction.highway.ExitHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.highway.SwitchHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.mandatoryturn.MandatoryTurnInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.ExitRoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction

/**
 * Returns a copy of [Instruction] with some properties replaced.
 */
internal fun Instruction.copy(
    id: UniqueId,
    routeOffset: Distance,
    routePath: List<InstructionPoint>,
): Instruction = when (this) {
    is ArrivalInstruction -> ArrivalInstruction(
        this.arrivalSide,
        routeOffset,
        maneuverPoint,
        drivingSide,
        previousSignificantRoad,
        nextSignificantRoad,
        routePath,
        intersectionName,
        signpost,
        landmark,
        sideStreetOffset,
        trafficLightOffset,
        id,
    )

    // nextSignificantRoad is left at its default value here
    is EnterAutoTransportInstruction -> EnterAutoTransportInstruction(
        this.autoTransportType,
        this.borderCrossing,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        routePath = routePath,
        intersectionName = this.intersectionName,
        signpost = this.signpost,
        landmark = this.landmark,
        sideStreetOffset = this.sideStreetOffset,
        trafficLightOffset = this.trafficLightOffset,
        id = id,
    )

    is ExitAutoTransportInstruction -> ExitAutoTransportInstruction(
        this.autoTransportType,
        this.borderCrossing,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is BorderCrossingInstruction -> BorderCrossingInstruction(
        this.borderCrossing,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is EnterCarpoolLaneInstruction -> EnterCarpoolLaneInstruction(
        this.carpoolLaneDirection,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is DepartureInstruction -> DepartureInstruction(
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is ForkInstruction -> ForkInstruction(
        this.forkDirection,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is ExitHighwayInstruction -> ExitHighwayInstruction(
        this.exitDirection,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is SwitchHighwayInstruction -> SwitchHighwayInstruction(
        this.exitDirection,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is MergeInstruction -> MergeInstruction(
        this.mergeSide,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is MandatoryTurnInstruction -> MandatoryTurnInstruction(
        this.turnAngle,
        this.turnDirection,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is RoundaboutInstruction -> RoundaboutInstruction(
        this.turnAngle,
        this.exitNumber,
        this.quantizedTurnAngle,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is ExitRoundaboutInstruction -> ExitRoundaboutInstruction(
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is TollgateInstruction -> TollgateInstruction(
        this.tollgateName,
        this.paymentTypes,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is TurnInstruction -> TurnInstruction(
        this.turnAngle,
        this.turnDirection,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is TurnAroundWhenPossibleInstruction -> TurnAroundWhenPossibleInstruction(
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    is WaypointInstruction -> WaypointInstruction(
        this.waypointSide,
        routeOffset,
        this.maneuverPoint,
        this.drivingSide,
        this.previousSignificantRoad,
        this.nextSignificantRoad,
        routePath,
        this.intersectionName,
        this.signpost,
        this.landmark,
        this.sideStreetOffset,
        this.trafficLightOffset,
        id,
    )

    else -> throw NotImplementedError("Unexpected instruction type $this")
}
