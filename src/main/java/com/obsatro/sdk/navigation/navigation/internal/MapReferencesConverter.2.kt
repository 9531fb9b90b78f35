package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.ExitCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.instruction.fork.ForkDirection
import com.obsatro.sdk.routing.route.instruction.fork.ForkInstruction
import com.obsatro.sdk.routing.route.instruction.highway.ExitHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.highway.SwitchHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.mandatoryturn.MandatoryTurnInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide
import com.obsatro.sdk.routing.route.instruction.roundabout.ExitRoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction

internal object MapReferencesConverter {
    /**
     * Converts one RouteLeg into its snapshot proto. Points keep their order, and each instruction
     * becomes one Instructions.Instruction wrapper in the same order as leg.instructions, so
     * positions match between the model and the proto. The summary is always written, while map
     * references are written only when present. An instruction subtype or enum value with no
     * mapping below throws IllegalArgumentException. That aborts the whole leg rather than
     * dropping the one instruction. An empty instruction list produces a leg with no instructions
     * and no error.
     */
    fun toProtoRouteLeg(leg: RouteLeg) =
        NavigationResumeSnapshotOuterClass.RouteLeg.newBuilder()
            .addAllPoints(leg.points.map(ProtoConverters::toProtoPoint))
            .addAllInstructions(
                leg.instructions.map { instruction: Instruction ->
                    val instructionBuilder = Instructions.Instruction.newBuilder()

                    // Every branch must evaluate to the wrapper builder, because build() is called
                    // on the result of this when; the protobuf setters return that builder. The
                    // is-checks run top to bottom and the first match wins, so each instruction
                    // fills exactly one of the wrapper's instruction fields. Eleven types are
                    // encoded inline here. SwitchHighway, Tollgate, TurnAroundWhenPossible, Turn
                    // and Waypoint are handed to InstructionProtoMapper instead. The final else
                    // puts the instruction's toString() into the exception message.
                    when (instruction) {
                        is ArrivalInstruction -> instructionBuilder.setArrivalInstruction(
                            Instructions.ArrivalInstruction.newBuilder()
                                .setArrivalSide(
                                    when (instruction.arrivalSide) {
                                        // Each of the four positions maps one to one onto its
                                        // proto constant. A value not listed here reaches the else
                                        // branch and throws, so the whole leg fails rather than
                                        // storing an undetermined side.
                                        ItineraryPointRelativePosition.undetermined -> Instructions.ItineraryPointRelativePosition.kPositionUndetermined
                                        ItineraryPointRelativePosition.left -> Instructions.ItineraryPointRelativePosition.kPositionLeft
                                        ItineraryPointRelativePosition.right -> Instructions.ItineraryPointRelativePosition.kPositionRight
                                        ItineraryPointRelativePosition.ahead -> Instructions.ItineraryPointRelativePosition.kPositionAhead
                                        else -> throw IllegalArgumentException("Unknown ItineraryPointRelativePosition value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // Optional values are copied only when non-null. Protobuf-java
                                    // builder setters throw NullPointerException when given null,
                                    // and skipping the call leaves the field unset. The same set
                                    // of optional fields recurs in every inline branch below, so a
                                    // new optional field has to be added to each branch
                                    // separately. Each branch's comment lists what it adds on top
                                    // of this common set.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    // Offsets are written in meters, the same unit used for
                                    // routeOffset, so an offset of 2 km is stored as 2000. A null
                                    // offset leaves the field unset instead of writing a number.
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // The route stop is copied only in the arrival branch; no
                                    // other branch here writes one.
                                    instruction.routeStop?.let { setRouteStop(RouteStopProtoConverter.fromProtoRouteStop(it)) }
                                }
                                .build(),
                        )

                        is BorderCrossingInstruction -> instructionBuilder.setBorderCrossingInstruction(
                            Instructions.BorderCrossingInstruction.newBuilder()
                                .setBorderCrossing(
                                    instruction.borderCrossing.let {
                                        // In this branch the border crossing is not nullable, so
                                        // both countries are always written. The country code is
                                        // copied unchanged, and the name goes through the
                                        // text-with-phonetics mapper. The same construction is
                                        // repeated inside both auto-transport branches. A change
                                        // to how a country is encoded has to be made in all three
                                        // places, or the same border would be stored differently
                                        // depending on the instruction type.
                                        Instructions.BorderCrossing.newBuilder()
                                            .setFromCountry(
                                                Instructions.Country.newBuilder()
                                                    .setCode(it.fromCountry.code)
                                                    .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.fromCountry.name))
                                                    .build(),
                                            ).setToCountry(
                                                Instructions.Country.newBuilder()
                                                    .setCode(it.toCountry.code)
                                                    .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.toCountry.name))
                                                    .build(),
                                            ).build()
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // This branch uses the common optional fields from the arrival
                                    // branch, without the route stop and with nothing extra.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is DepartureInstruction -> instructionBuilder.setDepartureInstruction(
                            Instructions.DepartureInstruction.newBuilder()
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // A departure instruction has no type-specific field, only the
                                    // common required and optional fields.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is EnterCarpoolLaneInstruction -> instructionBuilder.setEnterCarpoolLaneInstruction(
                            Instructions.EnterCarpoolLaneInstruction.newBuilder()
                                .setCarpoolLaneDirection(
                                    when (instruction.carpoolLaneDirection) {
                                        // This four-way mapping is the same one the exit-carpool
                                        // branch uses. It copies the direction without checking
                                        // that it matches the instruction kind, so an enter
                                        // instruction that carries an exit direction is encoded
                                        // unchanged. Any value outside the four throws.
                                        CarpoolLaneDirection.enterOnLeft -> Instructions.CarpoolLaneDirection.kEnterOnLeft
                                        CarpoolLaneDirection.enterOnRight -> Instructions.CarpoolLaneDirection.kEnterOnRight
                                        CarpoolLaneDirection.exitOnLeft -> Instructions.CarpoolLaneDirection.kExitOnLeft
                                        CarpoolLaneDirection.exitOnRight -> Instructions.CarpoolLaneDirection.kExitOnRight
                                        else -> throw IllegalArgumentException("Unknown CarpoolLaneDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // Beyond the carpool direction set above, only the common
                                    // optional fields are copied.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is ExitCarpoolLaneInstruction -> instructionBuilder.setExitCarpoolLaneInstruction(
                            Instructions.ExitCarpoolLaneInstruction.newBuilder()
                                .setCarpoolLaneDirection(
                                    when (instruction.carpoolLaneDirection) {
                                        // This mapping is identical to the enter-carpool mapping,
                                        // and the two must stay in step for directions to read
                                        // back the same for both instruction kinds.
                                        CarpoolLaneDirection.enterOnLeft -> Instructions.CarpoolLaneDirection.kEnterOnLeft
                                        CarpoolLaneDirection.enterOnRight -> Instructions.CarpoolLaneDirection.kEnterOnRight
                                        CarpoolLaneDirection.exitOnLeft -> Instructions.CarpoolLaneDirection.kExitOnLeft
                                        CarpoolLaneDirection.exitOnRight -> Instructions.CarpoolLaneDirection.kExitOnRight
                                        else -> throw IllegalArgumentException("Unknown CarpoolLaneDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // Beyond the carpool direction set above, only the common
                                    // optional fields are copied, with the same rules as the
                                    // enter-carpool branch.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is ExitHighwayInstruction -> instructionBuilder.setExitHighwayInstruction(
                            Instructions.ExitHighwayInstruction.newBuilder()
                                .setExitDirection(
                                    when (instruction.exitDirection) {
                                        // Only LEFT and RIGHT can be encoded. Any other
                                        // ExitDirection value throws instead of defaulting to a
                                        // side.
                                        ExitDirection.LEFT -> Instructions.ExitDirection.kExitLeft
                                        ExitDirection.RIGHT -> Instructions.ExitDirection.kExitRight
                                        else -> throw IllegalArgumentException("Unknown ExitDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // This branch has the common optional fields plus the maneuver
                                    // view below.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // The maneuver view is copied only for ExitHighway and Fork
                                    // instructions, and only when it is present.
                                    instruction.maneuverView?.let {
                                        setManeuverView(InstructionProtoMapper.fromProtoManeuverView(it))
                                    }
                                }
                                .build(),
                        )

                        is ForkInstruction -> instructionBuilder.setForkInstruction(
                            Instructions.ForkInstruction.newBuilder()
                                .setForkDirection(
                                    when (instruction.forkDirection) {
                                        // Only left and right forks can be encoded. Any other
                                        // ForkDirection value throws and fails the leg.
                                        ForkDirection.left -> Instructions.ForkDirection.kForkLeft
                                        ForkDirection.right -> Instructions.ForkDirection.kForkRight
                                        else -> throw IllegalArgumentException("Unknown ForkDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // This branch has the common optional fields plus the maneuver
                                    // view below.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // As in the exit-highway branch, the maneuver view is optional
                                    // and is the only field this branch adds to the common set.
                                    instruction.maneuverView?.let {
                                        setManeuverView(InstructionProtoMapper.fromProtoManeuverView(it))
                                    }
                                }
                                .build(),
                        )

                        is MandatoryTurnInstruction -> instructionBuilder.setMandatoryTurnInstruction(
                            Instructions.MandatoryTurnInstruction.newBuilder()
                                .setTurnAngle(instruction.turnAngle.inDegrees())
                                .setTurnDirection(InstructionProtoMapper.toProtoTurnDirection(instruction.turnDirection))
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // The turn angle above is written in degrees, and the turn
                                    // direction goes through the mapper. The optional fields are
                                    // the common set with nothing extra.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is EnterAutoTransportInstruction -> instructionBuilder.setEnterAutoTransportInstruction(
                            Instructions.EnterAutoTransportInstruction.newBuilder()
                                .setAutoTransportType(
                                    when (instruction.autoTransportType) {
                                        // Only carTrain and shipOrHovercraft can be encoded. Any
                                        // other AutoTransportType value throws.
                                        AutoTransportType.carTrain -> Instructions.AutoTransportType.kCarTrain
                                        AutoTransportType.shipOrHovercraft -> Instructions.AutoTransportType.kShipOrHovercraft
                                        else -> throw IllegalArgumentException("Unknown AutoTransportType value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // This branch has the common optional fields plus an optional
                                    // border crossing below.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Unlike BorderCrossingInstruction, the border crossing is
                                    // optional here; when it is null, the field stays unset. The
                                    // inner it.let rebinds it to the same non-null value, so the
                                    // country encoding matches the border-crossing branch exactly.
                                    instruction.borderCrossing?.let {
                                        setBorderCrossing(
                                            it.let {
                                                Instructions.BorderCrossing.newBuilder()
                                                    .setFromCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.fromCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.fromCountry.name))
                                                            .build(),
                                                    ).setToCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.toCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.toCountry.name))
                                                            .build(),
                                                    ).build()
                                            },
                                        )
                                    }
                                }
                                .build(),
                        )

                        is ExitAutoTransportInstruction -> instructionBuilder.setExitAutoTransportInstruction(
                            Instructions.ExitAutoTransportInstruction.newBuilder()
                                .setAutoTransportType(
                                    when (instruction.autoTransportType) {
                                        // This mapping must match the enter-auto-transport branch
                                        // so that both ends of one crossing use the same type
                                        // constant.
                                        AutoTransportType.carTrain -> Instructions.AutoTransportType.kCarTrain
                                        AutoTransportType.shipOrHovercraft -> Instructions.AutoTransportType.kShipOrHovercraft
                                        else -> throw IllegalArgumentException("Unknown AutoTransportType value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // This branch has the common optional fields plus an optional
                                    // border crossing below, handled the same way as when
                                    // entering.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // This block must match the enter-auto-transport branch: the
                                    // border crossing is optional, and the country encoding is the
                                    // same as in BorderCrossingInstruction.
                                    instruction.borderCrossing?.let {
                                        setBorderCrossing(
                                            it.let {
                                                Instructions.BorderCrossing.newBuilder()
                                                    .setFromCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.fromCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.fromCountry.name))
                                                            .build(),
                                                    ).setToCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.toCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.toCountry.name))
                                                            .build(),
                                                    ).build()
                                            },
                                        )
                                    }
                                }
                                .build(),
                        )

                        is ExitRoundaboutInstruction -> instructionBuilder.setExitRoundaboutInstruction(
                            Instructions.ExitRoundaboutInstruction.newBuilder()
                                .setTurnAngle(instruction.turnAngle.inDegrees())
                                .setQuantizedTurnAngle(InstructionProtoMapper.toProtoQuantizedTurnAngle(instruction.quantizedTurnAngle))
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // The raw turn angle in degrees and its quantized form are
                                    // both stored. This branch also has the common optional fields
                                    // plus the exit number.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // The exit number is optional, and null leaves the field
                                    // unset. It is passed through toInt() to match the setter's
                                    // parameter, so exit 3 is written as 3.
                                    instruction.exitNumber?.let { setExitNumber(it.toInt()) }
                                }
                                .build(),
                        )

                        is MergeInstruction -> instructionBuilder.setMergeInstruction(
                            Instructions.MergeInstruction.newBuilder()
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // This branch has the common optional fields plus the merge
                                    // side below.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // The merge side is optional, so null leaves the field unset.
                                    // A non-null value other than the two lane sides is not
                                    // skipped, though; it throws and fails the whole leg.
                                    instruction.mergeSide?.let {
                                        setMergeSide(
                                            when (it) {
                                                MergeSide.TO_LEFT_LANE -> Instructions.MergeSide.kToLeftLane
                                                MergeSide.TO_RIGHT_LANE -> Instructions.MergeSide.kToRightLane
                                                else -> throw IllegalArgumentException("Unknown MergeSide value")
                                            },
                                        )
                                    }
                                }
                                .build(),
                        )

                        is RoundaboutInstruction -> instructionBuilder.setRoundaboutInstruction(
                            Instructions.RoundaboutInstruction.newBuilder()
                                .setTurnAngle(instruction.turnAngle.inDegrees())
                                .setQuantizedTurnAngle(InstructionProtoMapper.toProtoQuantizedTurnAngle(instruction.quantizedTurnAngle))
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id)
                                .apply {
                                    // The fields are the same as in the exit-roundabout branch:
                                    // the raw and quantized turn angle, the common optional fields
                                    // and the exit number.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // The handling matches the exit-roundabout branch: the exit
                                    // number is optional and is passed through toInt() before
                                    // being set.
                                    instruction.exitNumber?.let { setExitNumber(it.toInt()) }
                                }
                                .build(),
                        )

                        is SwitchHighwayInstruction -> instructionBuilder.setSwitchHighwayInstruction(InstructionProtoMapper.toProtoSwitchHighwayInstruction(instruction))

                        is TollgateInstruction -> instructionBuilder.setTollgateInstruction(InstructionProtoMapper.toProtoTollgateInstruction(instruction))

                        is TurnAroundWhenPossibleInstruction -> instructionBuilder.setTurnAroundWhenPossibleInstruction(InstructionProtoMapper.toProtoTurnAroundWhenPossibleInstruction(instruction))

                        is TurnInstruction -> instructionBuilder.setTurnInstruction(InstructionProtoMapper.toProtoTurnInstruction(instruction))

                        is WaypointInstruction -> instructionBuilder.setWaypointInstruction(InstructionProtoMapper.toProtoWaypointInstruction(instruction))

                        else -> throw IllegalArgumentException("Unknown instruction type : $instruction")
                    }.build()
                },
            )
            .setSummary(fromProto(leg.summary))
            .apply {
                // The map references are nullable and are written only when present. The summary
                // above is set unconditionally, so leg.summary must always be usable there.
                leg.mapReferences?.let {
                    setMapReferences(fromProto(it))
                }
            }
            .build()

}
