/*
 * Converts a routing instruction into the matching guidance instruction, choosing one guidance
 * type for each routing subtype. A single extension function checks the receiver's runtime type
 * with a `when`. Each branch copies the values common to all instructions: id, route offset,
 * maneuver point, driving side and route path. Nested roads, signposts and countries are converted
 * through InstructionMappers. Optional text is reduced to plain text, or to an empty string when
 * it is absent. Nothing is stored between calls, so the result depends only on the receiver and
 * the flag passed in.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.instruction.ArrivalGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.BorderCrossing
import com.obsatro.sdk.navigation.guidance.instruction.BorderCrossingGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.DepartureGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.EnterAutoTransportGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.EnterCarpoolLaneGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitAutoTransportGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitCarpoolLaneGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitHighwayGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitRoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ForkGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.MandatoryTurnGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.MergeGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.RoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.SwitchHighwayGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TollgateGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TurnAroundWhenPossibleGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TurnGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.WaypointGuidanceInstruction
import com.obsatro.sdk.routing.route.instruction.Instruction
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

/**
 * The branches are checked from top to bottom and the first matching `is` wins, so a class
 * matching two branches takes the earlier one. Every branch passes isRouteActive unchanged as
 * combineWithNext, so that property follows the caller's flag and nothing in the instruction
 * itself. Any receiver that matches none of the 18 `is` branches reaches `else`, where error()
 * throws IllegalStateException with the instruction's toString in the message. Adding a new
 * routing instruction subtype therefore needs a new branch here, or mapping it fails at runtime.
 */
internal fun Instruction.toGuidanceInstruction(isRouteActive: Boolean): GuidanceInstruction =
    when (this) {
        is ArrivalInstruction -> ArrivalGuidanceInstruction(
            arrivalSide = arrivalSide,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is BorderCrossingInstruction -> BorderCrossingGuidanceInstruction(
            borderCrossing = borderCrossing.let {
                // In this branch borderCrossing is read with no null check and `it.fromCountry` is
                // accessed directly, so the property has a non-null type here. The `let` only
                // rebuilds the value as the guidance BorderCrossing type. Each side goes through
                // InstructionMappers.toCountry on its own, so the from and to countries are
                // converted independently and keep their order.
                BorderCrossing(
                    fromCountry = InstructionMappers.toCountry(it.fromCountry),
                    toCountry = InstructionMappers.toCountry(it.toCountry),
                )
            },
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is DepartureInstruction -> DepartureGuidanceInstruction(
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is EnterAutoTransportInstruction -> EnterAutoTransportGuidanceInstruction(
            autoTransportType = autoTransportType,
            borderCrossing = borderCrossing.let {
                // In the auto-transport entry branch the crossing is optional. The `let` receives
                // a nullable value and the explicit check decides the outcome. When the source has
                // no crossing, null is passed on rather than an object built from missing
                // countries. When it has one, both countries are converted.
                if (it != null)
                    // Built only when a source crossing exists. fromCountry and toCountry are each
                    // passed through InstructionMappers.toCountry, in the same way as the
                    // border-crossing branch above, so both branches give the same result for the
                    // same source countries.
                    BorderCrossing(
                        fromCountry = InstructionMappers.toCountry(it.fromCountry),
                        toCountry = InstructionMappers.toCountry(it.toCountry),
                    )
                else null
            },
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is EnterCarpoolLaneInstruction -> EnterCarpoolLaneGuidanceInstruction(
            carpoolLaneDirection = carpoolLaneDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is ExitAutoTransportInstruction -> ExitAutoTransportGuidanceInstruction(
            autoTransportType = autoTransportType,
            borderCrossing = borderCrossing.let {
                // Same optional handling as in the enter-auto-transport branch. A null source
                // crossing gives a null crossing on the guidance instruction, and a present one is
                // rebuilt with converted countries. This keeps the enter and exit auto-transport
                // results consistent when the same crossing appears at both ends.
                if (it != null)
                    // Runs only for a non-null source crossing. It converts the from and to
                    // countries separately through InstructionMappers.toCountry and keeps their
                    // order, so the direction of the crossing is preserved.
                    BorderCrossing(
                        fromCountry = InstructionMappers.toCountry(it.fromCountry),
                        toCountry = InstructionMappers.toCountry(it.toCountry),
                    )
                else null
            },
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is ExitCarpoolLaneInstruction -> ExitCarpoolLaneGuidanceInstruction(
            carpoolLaneDirection = carpoolLaneDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is ExitHighwayInstruction -> ExitHighwayGuidanceInstruction(
            exitDirection = exitDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
            maneuverView = maneuverView,
        )

        is ExitRoundaboutInstruction -> ExitRoundaboutGuidanceInstruction(
            turnAngle = turnAngle,
            exitNumber = exitNumber,
            roundaboutDirection = InstructionMappers.toRoundaboutDirection(quantizedTurnAngle),
            quantizedTurnAngle = quantizedTurnAngle,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is ForkInstruction -> ForkGuidanceInstruction(
            forkDirection = forkDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
            view = maneuverView,
        )

        is MergeInstruction -> MergeGuidanceInstruction(
            mergeSide = mergeSide,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is MandatoryTurnInstruction -> MandatoryTurnGuidanceInstruction(
            turnAngle = turnAngle,
            turnDirection = turnDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is RoundaboutInstruction -> RoundaboutGuidanceInstruction(
            turnAngle = turnAngle,
            exitNumber = exitNumber,
            roundaboutDirection = InstructionMappers.toRoundaboutDirection(quantizedTurnAngle),
            quantizedTurnAngle = quantizedTurnAngle,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is SwitchHighwayInstruction -> SwitchHighwayGuidanceInstruction(
            exitDirection = exitDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
            maneuverView = maneuverView,
        )

        is TollgateInstruction -> TollgateGuidanceInstruction(
            tollgateName = tollgateName?.plainText.orEmpty(),
            paymentTypes = paymentTypes,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is TurnInstruction -> TurnGuidanceInstruction(
            turnAngle = turnAngle,
            turnDirection = turnDirection,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is TurnAroundWhenPossibleInstruction -> TurnAroundWhenPossibleGuidanceInstruction(
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        is WaypointInstruction -> WaypointGuidanceInstruction(
            waypointSide = waypointSide,
            id = id,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = isRouteActive,
            previousSignificantRoad = previousSignificantRoad?.let(InstructionMappers::toRoad),
            nextSignificantRoad = nextSignificantRoad?.let(InstructionMappers::toRoad),
            routePath = routePath,
            intersectionName = intersectionName?.plainText.orEmpty(),
            signpost = signpost?.let(InstructionMappers::toSignpost),
        )

        else -> error("Unknown instruction type: $this")
    }
