/*
 * Splices a back-to-route response onto the route it rejoins. The native response supplies a new
 * route whose arrival leg ends at a point of the original route. stitchBackToRoute keeps the new
 * route's legs and appends the original instructions that lie from that stitching point onward.
 * rebaseInstructions is the shared helper that moves instruction offsets and path offsets from the
 * original route's distance scale onto the new route's scale, rebuilding each concrete instruction
 * type. Lane sections of the original route are shifted the same way and appended to the new
 * route's sections. The object holds no state, so calls are independent and need no order.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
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
import com.obsatro.sdk.routing.route.instruction.routeEndOffset
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import com.obsatro.sdk.routing.route.section.lane.copy

/**
 * Stitches an original route with new response (Route, Instructions).
 * Used to cut the front part of the original route from the stitching point,
 * remove old now stale instructions, and concatenate the routes (by rebasing
 * the offsets) and instructions (by rebasing and then cutting the first and
 * last entries).
 *
 */
internal object RouteStitcher {
    /**
     * Stitches an original route with new response (Route, Instructions).
     * @param originalRoute The original route to compute new instructions on.
     * @param nativeBackToRouteResponse The response from native.
     * @return Returns Either failure or the New computed Route with its Instructions.
     */
    fun stitchBackToRoute(
        originalRoute: Route,
        nativeBackToRouteResponse: NativeBackToRouteResponse,
    ): Either<RoutingFailure, Route> {
        // A Left route is returned at once as the failure; nothing else is read from the response
        // in that case.
        val newRoutingResponse =
            when (val route = nativeBackToRouteResponse.route) {
                is Either.Left -> return Either.left(route.leftValue)
                is Either.Right -> route.rightValue
            }
        // Without a stitching point there is nothing to splice, so the new route is returned
        // unchanged, its lane sections included.
        val stitchingPointIndex = nativeBackToRouteResponse.stitchingPointIndex?.toInt()
            ?: return Either.right(newRoutingResponse)
        // Precondition: the index must address a point of the original route, or require throws
        // IllegalArgumentException with this message instead of returning a Left.
        require(stitchingPointIndex >= 0 && stitchingPointIndex <= originalRoute.routePoints.lastIndex) {
            "stitchingPointIndex should be within original route points range"
        }
        // Its routeOffset is the original-route distance that is mapped onto the new route's
        // arrival offset, and it drives both the instruction partition and the lane-section filter
        // below.
        val stitchingPoint = originalRoute.routePoints[stitchingPointIndex]

        // Cumulative point count at the end of each original leg. Example: legs with 5, 3 and 4
        // points fold to [0, 5, 8, 12], and drop(1) leaves [5, 8, 12].
        val endPointOffsets: List<Int> =
            originalRoute.legs.map { it.points.size }
                .runningFold(0) { sum, element -> sum + element }
                .drop(1)
        // The leg holding the stitching point is the first whose cumulative end exceeds the index.
        // With ends [5, 8, 12], indices 0 to 4 give leg 0, and index 5 and index 6 both give leg
        // 1, because each end count is exclusive.
        val stitchLegIndex = endPointOffsets.indexOfFirst { it > stitchingPointIndex }
        // Picks the first new leg whose last instruction is an ArrivalInstruction; that arrival
        // marks where the new route meets the original one. If no leg qualifies, the call ends
        // with an UnknownFailure Left.
        val arrivalLegIndex =
            newRoutingResponse.legs.indexOfFirst { it.instructions.last() is ArrivalInstruction }
                .takeIf { it > -1 }
                ?: return Either.left(
                    RoutingFailure.UnknownFailure(
                        "BackToRoute route should have at least a leg with last " +
                            "instruction as an ArrivalInstruction",
                    ),
                )

        // The original leg whose instructions at or beyond the stitching point are carried over
        // onto the new arrival leg.
        val previousLeg = originalRoute.legs[stitchLegIndex]
        // The new leg that meets the original route; legs after it get their instructions from the
        // original route's later legs.
        val newLeg = newRoutingResponse.legs[arrivalLegIndex]
        // A mutable copy, so the new leg's instructions can be trimmed and extended before being
        // put into the rebuilt leg.
        val newInstructions = newLeg.instructions.toMutableList()
        // On the first leg the leading instruction is removed, matching the drop(1) that the leg
        // mapping below applies to a first leg that is not the arrival leg; on later legs it is
        // kept.
        if (arrivalLegIndex == 0) {
            newInstructions.removeFirst()
        }
        // Takes out the new leg's final instruction, the arrival found above. It becomes the
        // stitch maneuver whose offset every carried-over instruction is rebased against, and it
        // is not part of the arrival leg's instruction list in the result.
        val stitchInstruction = newInstructions.removeLast()
        // leftTakePart holds original instructions at or beyond the stitching point, excluding any
        // DepartureInstruction. rightDropPart holds instructions before the point plus every
        // departure. Example: with the stitching point at 1200 m, an instruction at 1000 m is
        // dropped, while those at 1200 m and 1500 m are taken.
        val (leftTakePart, rightDropPart) =
            previousLeg.instructions.partition { instruction ->
                instruction.routeOffset >= stitchingPoint.routeOffset &&
                    !(
                        instruction is DepartureInstruction
                    )
            }
        // indexOfLast gives -1 when nothing matches, so adding 1 turns each value into a position
        // after the last match, with 0 meaning none, and the two values can be compared directly.
        val endCarPoolInstructionOffset =
            rightDropPart.indexOfLast { instruction -> instruction is ExitCarpoolLaneInstruction } + 1
        // Same position-after-last form, here for the last EnterCarpoolLaneInstruction before the
        // stitching point.
        val startCarPoolInstructionOffset =
            rightDropPart.indexOfLast { instruction -> instruction is EnterCarpoolLaneInstruction } + 1
        // start > end means the dropped part's last carpool entry comes after its last carpool
        // exit, so the stitching point lies inside a carpool lane entered earlier. Example:
        // dropped [departure, enter, turn] gives start 2 and end 0, so exits are split off.
        // Dropped [enter, exit] gives start 1 and end 2, so nothing is split off.
        val (carpoolLaneInstructions, otherInstructions) =
            if (startCarPoolInstructionOffset > endCarPoolInstructionOffset) {
                // In that case every ExitCarpoolLaneInstruction of the kept part is pulled out.
                // Those instructions are neither rebased nor placed in any leg; they are only used
                // later to keep original lane sections that start in their ranges from being
                // copied.
                leftTakePart.partition { instruction -> instruction is ExitCarpoolLaneInstruction }
            } else {
                // Otherwise no instruction is set aside, and the whole kept part is rebased onto
                // the new route.
                listOf<Instruction>() to leftTakePart
            }
        // Maps the stitching point's offset onto the stitch maneuver's offset. Example: with the
        // stitching point at 1200 m and the new arrival at 300 m, an original instruction at 1500
        // m lands at 300 + (1500 - 1200) = 600 m.
        val rebasedInstructions =
            rebaseInstructions(
                otherInstructions,
                stitchInstruction.routeOffset,
                stitchingPoint.routeOffset,
            )
        // The arrival leg's list is thus the new leg's instructions without its arrival (and
        // without its first instruction on leg 0), followed by the rebased original instructions
        // in their original order, since partition keeps order.
        newInstructions.addAll(rebasedInstructions)
        // Index 0 is the stitch maneuver and the rest are the set-aside carpool exits; the
        // lane-section step below reads them in exactly that order.
        val adjustedStitchInstructions =
            carpoolLaneInstructions.toMutableList().apply { add(0, stitchInstruction) }
        // The pair carries the stitch list into the map step only; it is not part of the returned
        // route. Each new leg keeps its other fields, and only its instruction list is replaced,
        // chosen by the leg's index relative to arrivalLegIndex.
        return Either.right(
            adjustedStitchInstructions to
                newRoutingResponse.copy(
                    legs =
                        newRoutingResponse.legs.mapIndexed { index, route ->
                            val arrivalLegEndOffset =
                                newRoutingResponse.legs[arrivalLegIndex].instructions.last().routeOffset
                            // arrivalLegEndOffset is read from the response, not from
                            // newInstructions, so it equals stitchInstruction.routeOffset; legs
                            // after the arrival leg are therefore shifted by the same amount as
                            // the arrival leg's carried-over instructions.
                            route.copy(
                                instructions =
                                    when (index) {
                                        // This branch is checked first, so when arrivalLegIndex is
                                        // 0, leg 0 gets the stitched list and is not trimmed again
                                        // by the next branch.
                                        arrivalLegIndex -> newInstructions
                                        // Any other first leg loses its first instruction,
                                        // mirroring the removeFirst applied to the arrival leg
                                        // when it is leg 0.
                                        0 -> route.instructions.drop(1)
                                        else -> {
                                            // Legs after the arrival leg do not keep the new
                                            // response's instructions; they take those of the
                                            // original legs that follow the stitch leg.
                                            if (index > arrivalLegIndex) {
                                                // Original leg index = index - arrivalLegIndex +
                                                // stitchLegIndex. Example: with arrival leg 1 and
                                                // stitch leg 2, new leg 3 takes original leg 4's
                                                // instructions, shifted by the same delta as the
                                                // arrival leg. This needs the original route to have
                                                // that many legs after the stitch leg.
                                                rebaseInstructions(
                                                    originalRoute.legs[index - arrivalLegIndex + stitchLegIndex].instructions,
                                                    arrivalLegEndOffset,
                                                    stitchingPoint.routeOffset,
                                                )
                                            } else {
                                                // Legs before the arrival leg, other than leg 0, are
                                                // kept exactly as the response gave them.
                                                route.instructions
                                            }
                                        }
                                    },
                            )
                        },
                ),
        ).map { (stitchedMentions, response) ->
            originalRoute.sections.laneSections.takeIf { it.isNotEmpty() }
                ?.let { originalLaneSections ->
                    val stitchingRoutePoint = originalRoute.routePoints[stitchingPointIndex]
                    // Always the stitch maneuver, placed at index 0 above, so first() has an
                    // element here.
                    val stitchedManeuver = stitchedMentions.first()
                    // Keeps each original lane section whose end (routeOffset + length) lies
                    // strictly beyond the stitching point; sections ending at or before it are
                    // discarded.
                    val originalLaneSectionsUntilStitching =
                        originalLaneSections.filter {
                            // Example: with the stitching point at 1200 m, a section at 1000 m of
                            // 300 m ends at 1300 m and is kept, while one at 800 m of 400 m ends
                            // at 1200 m and is dropped.
                            stitchingRoutePoint.routeOffset < it.routeOffset + it.length
                        }

                    // One closed offset range per set-aside carpool exit, from its routeOffset to
                    // routeEndOffset(). The set is empty when no exits were split off, and then
                    // the next filter keeps every section. These offsets are on the original
                    // route's scale, as are the lane sections they are compared with.
                    val notToBeDuplicatedLaneSections =
                        stitchedMentions.drop(1).map {
                            it.routeOffset..(it.routeEndOffset())
                        }.toSet()

                    // Drops a lane section when its start offset falls inside any of those ranges,
                    // bounds included; a section that merely overlaps a range without starting in
                    // it is kept.
                    val filteredOriginalLaneSections =
                        originalLaneSectionsUntilStitching.filter { laneSection ->
                            notToBeDuplicatedLaneSections.none { it.contains(laneSection.routeOffset) }
                        }

                    // Shifts each remaining section by the same delta used for the instructions,
                    // keeping its length.
                    val rebasedOriginalLaneSections =
                        filteredOriginalLaneSections.map {
                            // Example: with the new arrival at 300 m and the stitching point at
                            // 1200 m, a section starting at 1000 m moves to 300 + (1000 - 1200) =
                            // 100 m, so a section that began before the stitching point starts
                            // before the stitch maneuver.
                            val newOffset =
                                stitchedManeuver.routeOffset + (it.routeOffset - stitchingRoutePoint.routeOffset)
                            val sectionLocation = it.sectionLocation
                            var updatedSectionLocation = sectionLocation
                            // Only a section whose point-index span contains the stitching point's
                            // index is clipped; sections lying wholly after it keep their
                            // location, indices included.
                            if (stitchingPointIndex in sectionLocation.startPointIndex..sectionLocation.endPointIndex) {
                                // Moves the start index to the stitching point and drops the
                                // geometry up to and including the first coordinate equal to the
                                // stitching point's coordinate. If that coordinate is absent,
                                // indexOf gives -1 and nothing is dropped. Only startPointIndex
                                // changes, so the indices still count the original route's points.
                                updatedSectionLocation =
                                    updatedSectionLocation.copy(
                                        startPointIndex = stitchingPointIndex,
                                        geometry =
                                            updatedSectionLocation.geometry.drop(
                                                updatedSectionLocation.geometry.indexOf(
                                                    stitchingRoutePoint.coordinate,
                                                ) + 1,
                                            ),
                                    )
                            }
                            // Only routeOffset and sectionLocation are replaced; the section's
                            // length and its other fields are copied as they were.
                            it.copy(
                                routeOffset = newOffset,
                                sectionLocation = updatedSectionLocation,
                            )
                        }
                    // The rebased original sections are appended after the response's own lane
                    // sections, and the combined list is not re-sorted by offset.
                    response.copy(
                        sections =
                            response.sections.copy(
                                laneSections = response.sections.laneSections + rebasedOriginalLaneSections,
                            ),
                    )
                } ?: response
        }
    }

    /**
     * Shifts the offsets of the instructions and their route paths so that an offset equal to
     * [currentBaseOffset] becomes [newBaseOffset].
     */
    fun rebaseInstructions(
        instructions: List<Instruction>,
        newBaseOffset: Distance,
        currentBaseOffset: Distance,
    ): List<Instruction> =
        instructions.map { instruction ->
            val instructionOffset =
                newBaseOffset + (instruction.routeOffset - currentBaseOffset)
            // Path points shift by the same delta as their instruction, so a path stays aligned
            // with the instruction's new offset; each coordinate is kept as it was.
            val instructionPath =
                instruction.routePath.map {
                    InstructionPoint(
                        coordinate = it.coordinate,
                        routeOffset =
                            newBaseOffset + (it.routeOffset - currentBaseOffset),
                    )
                }
            // Each concrete type is rebuilt field by field, with only routeOffset and routePath
            // changed. Any subtype not listed makes the whole call throw IllegalArgumentException.
            // Both rebases in stitchBackToRoute go through here, so an unlisted type in the kept
            // part or in a later original leg ends the stitch with an exception rather than a
            // Left, and a new instruction type needs its own branch.
            when (instruction) {
                is ArrivalInstruction ->
                    ArrivalInstruction(
                        arrivalSide = instruction.arrivalSide,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is BorderCrossingInstruction ->
                    BorderCrossingInstruction(
                        borderCrossing = instruction.borderCrossing,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is DepartureInstruction ->
                    DepartureInstruction(
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is EnterAutoTransportInstruction ->
                    EnterAutoTransportInstruction(
                        autoTransportType = instruction.autoTransportType,
                        borderCrossing = instruction.borderCrossing,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is ExitAutoTransportInstruction ->
                    ExitAutoTransportInstruction(
                        autoTransportType = instruction.autoTransportType,
                        borderCrossing = instruction.borderCrossing,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is EnterCarpoolLaneInstruction ->
                    EnterCarpoolLaneInstruction(
                        carpoolLaneDirection = instruction.carpoolLaneDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is ExitCarpoolLaneInstruction ->
                    ExitCarpoolLaneInstruction(
                        carpoolLaneDirection = instruction.carpoolLaneDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is ForkInstruction ->
                    ForkInstruction(
                        forkDirection = instruction.forkDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is ExitHighwayInstruction ->
                    ExitHighwayInstruction(
                        exitDirection = instruction.exitDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is MandatoryTurnInstruction ->
                    MandatoryTurnInstruction(
                        turnAngle = instruction.turnAngle,
                        turnDirection = instruction.turnDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is MergeInstruction ->
                    MergeInstruction(
                        mergeSide = instruction.mergeSide,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is RoundaboutInstruction ->
                    RoundaboutInstruction(
                        turnAngle = instruction.turnAngle,
                        exitNumber = instruction.exitNumber,
                        quantizedTurnAngle = instruction.quantizedTurnAngle,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is ExitRoundaboutInstruction ->
                    ExitRoundaboutInstruction(
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is TollgateInstruction ->
                    TollgateInstruction(
                        tollgateName = instruction.tollgateName,
                        paymentTypes = instruction.paymentTypes,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is TurnInstruction ->
                    TurnInstruction(
                        turnAngle = instruction.turnAngle,
                        turnDirection = instruction.turnDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is TurnAroundWhenPossibleInstruction ->
                    TurnAroundWhenPossibleInstruction(
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is SwitchHighwayInstruction ->
                    SwitchHighwayInstruction(
                        exitDirection = instruction.exitDirection,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                is WaypointInstruction ->
                    WaypointInstruction(
                        waypointSide = instruction.waypointSide,
                        routeOffset = instructionOffset,
                        maneuverPoint = instruction.maneuverPoint,
                        drivingSide = instruction.drivingSide,
                        previousSignificantRoad = instruction.previousSignificantRoad,
                        nextSignificantRoad = instruction.nextSignificantRoad,
                        routePath = instructionPath,
                        intersectionName = instruction.intersectionName,
                        signpost = instruction.signpost,
                        landmark = instruction.landmark,
                        sideStreetOffset = instruction.sideStreetOffset,
                        trafficLightOffset = instruction.trafficLightOffset,
                        id = instruction.id,
                    )
                else -> throw IllegalArgumentException("Unknown instruction type")
            }
        }
}
