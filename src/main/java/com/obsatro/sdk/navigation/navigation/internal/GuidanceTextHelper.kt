/*
 * Small conversion helpers for guidance text. They map an instruction to its maneuver type and a
 * set of road types to a road category, pick the distance matching a unit system, and format
 * distances and durations as two-decimal strings with unit suffixes.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.verbalmessagegeneration.GuidanceUnitSystem
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.ExitCarpoolLaneInstruction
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
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Subtypes are tested in the listed order, so an instance matching several of these types gets the
 * first match; an instruction matching none of them throws IllegalArgumentException.
 */
internal fun toInstructionType(instruction: Instruction): ManeuverType =
    when (instruction) {
        is ArrivalInstruction -> ManeuverType.ARRIVAL
        is DepartureInstruction -> ManeuverType.DEPARTURE
        is BorderCrossingInstruction -> ManeuverType.BORDER_CROSSING
        is EnterAutoTransportInstruction -> ManeuverType.ENTER_AUTO_TRANSPORT
        is ExitAutoTransportInstruction -> ManeuverType.EXIT_AUTO_TRANSPORT
        is EnterCarpoolLaneInstruction -> ManeuverType.ENTER_CARPOOL_LANE
        is ExitCarpoolLaneInstruction -> ManeuverType.EXIT_CARPOOL_LANE
        is ExitHighwayInstruction -> ManeuverType.EXIT_HIGHWAY
        is ExitRoundaboutInstruction -> ManeuverType.EXIT_ROUNDABOUT
        is ForkInstruction -> ManeuverType.FORK
        is MandatoryTurnInstruction -> ManeuverType.MANDATORY_TURN
        is MergeInstruction -> ManeuverType.MERGE
        is RoundaboutInstruction -> ManeuverType.ROUNDABOUT
        is SwitchHighwayInstruction -> ManeuverType.SWITCH_HIGHWAY
        is TollgateInstruction -> ManeuverType.TOLLGATE
        is TurnAroundWhenPossibleInstruction -> ManeuverType.TURN_AROUND_WHEN_POSSIBLE
        is TurnInstruction -> ManeuverType.TURN
        is WaypointInstruction -> ManeuverType.WAYPOINT
        else -> throw IllegalArgumentException("Unexpected instruction type: $instruction")
    }

/**
 * Uses meters with two decimals and an "m" suffix, e.g. 1234.567 m gives "1234.57m"; String.format
 * uses the default locale, so the decimal separator may be a comma.
 */
internal fun formatDistance(distance: Distance): String =
    String.format("%.2f", distance.inMeters()) + "m"

/**
 * Only the set's first element decides the category, and which element comes first depends on the
 * set's iteration order; an empty set, or a first type other than the three listed, yields RURAL.
 */
internal fun toRoadCategory(roadTypes: Set<RoadType>): RoadCategory =
    when (roadTypes.firstOrNull()) {
        // ControlledAccess and Motorway both map to CONTROLLED_ACCESS.
        RoadType.ControlledAccess,
        RoadType.Motorway,
        -> RoadCategory.CONTROLLED_ACCESS

        RoadType.Urban -> RoadCategory.CITY
        else -> RoadCategory.RURAL
    }

// Falls back to the metric distance when no distance for the requested unit system is known.
internal fun distanceForUnits(
    distance: DistanceInUnits,
    units: GuidanceUnitSystem,
): Distance =
    when (units) {
        // E.g. Uk units with distanceUK null return distanceMetric; any unit system other than Us
        // and Uk goes straight to the metric distance.
        GuidanceUnitSystem.Us ->
            distance.distanceUS
                ?: distance.distanceMetric
        GuidanceUnitSystem.Uk ->
            distance.distanceUK
                ?: distance.distanceMetric
        else -> distance.distanceMetric
    }

/**
 * Converts to fractional seconds before formatting, e.g. 1.5 minutes gives "90.00s", with the same
 * default-locale formatting as formatDistance.
 */
internal fun formatDuration(duration: Duration): String =
    String.format("%.2f", duration.toDouble(DurationUnit.SECONDS)) + "s"
