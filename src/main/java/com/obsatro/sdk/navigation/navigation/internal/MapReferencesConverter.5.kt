package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.AutoTransportType as AutoTransportTypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.ExitDirection as ExitDirectionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.ItineraryPointRelativePosition as ItineraryPointRelativePositionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeSide as MergeSideProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TollgatePaymentType as TollgatePaymentTypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TurnDirection as TurnDirectionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.common.BorderCrossing
import com.obsatro.sdk.routing.route.instruction.common.Country
import com.obsatro.sdk.routing.route.instruction.common.ExitDirectionNew
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
import com.obsatro.sdk.routing.route.instruction.highway.SwitchHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide
import com.obsatro.sdk.routing.route.instruction.roundabout.ExitRoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction

/**
 * These suppressions silence static-analysis rules that the single long mapping expression in this
 * object triggers.
 */
@Suppress("StringShouldBeRawString", "LargeClass")
object MapReferencesConverter {

    /**
     * Restores a route leg, including all of its instructions, from its snapshot proto form.
     */
    fun fromProto(protoRouteLeg: NavigationResumeSnapshotOuterClass.RouteLeg): com.obsatro.sdk.routing.route.RouteLeg {
        // map keeps the stored order of points and instructions. An empty list on either side
        // simply yields an empty list in the leg. The conversion is all-or-nothing: an exception
        // anywhere below propagates out, and no partially built leg is returned.
        return com.obsatro.sdk.routing.route.RouteLeg(
            points = protoRouteLeg.pointsList.map { protoGeoPoint ->
                fromProtoGeoPoint(
                    protoGeoPoint = protoGeoPoint,
                )
            },
            instructions = protoRouteLeg.instructionsList.map { protoInstruction ->
                when (protoInstruction.instructionTypeCase) {
                    // The first eight cases delegate the whole instruction to
                    // InstructionProtoMapper. The cases from ENTER_AUTO_TRANSPORT_INSTRUCTION
                    // onward are built inline, reusing that mapper's per-field helpers.
                    Instructions.Instruction.InstructionTypeCase.ARRIVAL_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoArrivalInstruction(
                            protoInstruction.arrivalInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.BORDER_CROSSING_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoBorderCrossingInstruction(
                            protoInstruction.borderCrossingInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.DEPARTURE_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoDepartureInstruction(
                            protoInstruction.departureInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.ENTER_CARPOOL_LANE_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoEnterCarpoolLaneInstruction(
                            protoInstruction.enterCarpoolLaneInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.EXIT_CARPOOL_LANE_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoExitCarpoolLaneInstruction(
                            protoInstruction.exitCarpoolLaneInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.EXIT_HIGHWAY_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoExitHighwayInstruction(
                            protoInstruction.exitHighwayInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.FORK_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoForkInstruction(
                            protoInstruction.forkInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.MANDATORY_TURN_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoMandatoryTurnInstruction(
                            protoInstruction.mandatoryTurnInstruction,
                        )
                    // routeOffset has no has-check, so an unset offset restores as 0 m rather than
                    // null. A stored 1250 restores as 1250 m. The restored instructionId is
                    // whatever UniqueIdCache.getUniqueId returns for the stored id, so it need not
                    // be the stored value itself.
                    Instructions.Instruction.InstructionTypeCase.ENTER_AUTO_TRANSPORT_INSTRUCTION -> {
                        // This lambda parameter shadows the outer protoInstruction. Inside this
                        // block the name refers to the enter-auto-transport message, not the
                        // Instruction wrapper. Every branch below that opens with let shadows the
                        // name the same way, so field reads inside a branch always hit the typed
                        // message.
                        protoInstruction.enterAutoTransportInstruction.let { protoInstruction ->
                            EnterAutoTransportInstruction(
                                autoTransportType = when (protoInstruction.autoTransportType) {
                                    // Only these two transport kinds are accepted. Any other enum
                                    // value throws IllegalArgumentException, which propagates out
                                    // of fromProto, so no leg is returned.
                                    AutoTransportTypeProto.kCarTrain -> AutoTransportType.carTrain
                                    AutoTransportTypeProto.kShipOrHovercraft -> AutoTransportType.shipOrHovercraft
                                    else -> throw IllegalArgumentException(
                                        "Unknown AutoTransportTypeProto value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    // For an unset message field, protobuf returns a default
                                    // instance, not null. The has-check keeps an absent road as
                                    // null instead of a road built from the message defaults.
                                    // Every other has-checked message field below follows the same
                                    // rule.
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    // The landmark is rebuilt by wrapping the code from
                                    // landmarkValueOf. Only the has-check decides between a
                                    // Landmark and null.
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    // Protobuf returns 0 for an unset scalar. Without the
                                    // has-check, an absent side-street offset would come back as a
                                    // real 0 m offset instead of null. Stored values are taken as
                                    // meters with no scaling, so a stored 35 restores as 35 m.
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    // This follows the same rule as the side-street offset. An
                                    // unset traffic-light offset gives null, not 0 m, and a stored
                                    // 120 restores as 120 m.
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                borderCrossing = if (protoInstruction.hasBorderCrossing()) {
                                    // Only the border crossing as a whole is has-checked.
                                    // fromCountry and toCountry are read without their own checks,
                                    // so an unset country is converted from the protobuf default
                                    // message instead of being rejected or turned into null.
                                    protoInstruction.borderCrossing.let { protoBorderCrossing ->
                                        BorderCrossing(
                                            fromCountry = protoBorderCrossing.fromCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                            toCountry = protoBorderCrossing.toCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    // This branch reads the same fields as the enter-auto-transport branch, field
                    // for field, and only the constructed type differs. A change to how one of
                    // them reads a field usually belongs in the other as well.
                    Instructions.Instruction.InstructionTypeCase.EXIT_AUTO_TRANSPORT_INSTRUCTION -> {
                        protoInstruction.exitAutoTransportInstruction.let { protoInstruction ->
                            ExitAutoTransportInstruction(
                                autoTransportType = when (protoInstruction.autoTransportType) {
                                    // This uses the same two-value rule as the enter branch. A
                                    // transport kind outside carTrain and shipOrHovercraft throws
                                    // and aborts the whole leg.
                                    AutoTransportTypeProto.kCarTrain -> AutoTransportType.carTrain
                                    AutoTransportTypeProto.kShipOrHovercraft -> AutoTransportType.shipOrHovercraft
                                    else -> throw IllegalArgumentException(
                                        "Unknown AutoTransportTypeProto value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                borderCrossing = if (protoInstruction.hasBorderCrossing()) {
                                    protoInstruction.borderCrossing.let { protoBorderCrossing ->
                                        BorderCrossing(
                                            fromCountry = protoBorderCrossing.fromCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                            toCountry = protoBorderCrossing.toCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.EXIT_ROUNDABOUT_INSTRUCTION -> {
                        // turnAngle is taken as degrees without conversion, so a stored 90 becomes
                        // a 90-degree angle. exitNumber has no has-check, so an unset value is
                        // read as the protobuf default 0.
                        protoInstruction.exitRoundaboutInstruction.let { protoInstruction ->
                            ExitRoundaboutInstruction(
                                turnAngle = Angle.degrees(protoInstruction.turnAngle),
                                quantizedTurnAngle = InstructionProtoMapper.quantizedTurnAngleValueOf(
                                    protoQuantizedTurnAngle = protoInstruction.quantizedTurnAngle,
                                ),
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                exitNumber = protoInstruction.exitNumber,
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.MERGE_INSTRUCTION -> {
                        protoInstruction.mergeInstruction.let { protoInstruction ->
                            MergeInstruction(
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                mergeSide = if (protoInstruction.hasMergeSide()) {
                                    // The has-check separates "no merge side", which gives null,
                                    // from a set value. A set value other than the two listed
                                    // sides still throws. So an unrecognized side stops the
                                    // restore and is never turned into null.
                                    when (protoInstruction.mergeSide) {
                                        MergeSideProto.kToLeftLane -> MergeSide.TO_LEFT_LANE
                                        MergeSideProto.kToRightLane -> MergeSide.TO_RIGHT_LANE
                                        else -> throw IllegalArgumentException(
                                            "Unknown Instructions.MergeSide value",
                                        )
                                    }
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.ROUNDABOUT_INSTRUCTION -> {
                        // This follows the same rules as the exit-roundabout branch. The turn
                        // angle is taken as degrees unchanged, and an unset exitNumber is read as
                        // 0 rather than null.
                        protoInstruction.roundaboutInstruction.let { protoInstruction ->
                            RoundaboutInstruction(
                                turnAngle = Angle.degrees(protoInstruction.turnAngle),
                                quantizedTurnAngle = InstructionProtoMapper.quantizedTurnAngleValueOf(
                                    protoQuantizedTurnAngle = protoInstruction.quantizedTurnAngle,
                                ),
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                exitNumber = protoInstruction.exitNumber,
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    // This type restores an optional maneuverView, which no other branch here
                    // reads. It does not read combineWithNext or announcements from the proto.
                    Instructions.Instruction.InstructionTypeCase.SWITCH_HIGHWAY_INSTRUCTION -> {
                        protoInstruction.switchHighwayInstruction.let { protoInstruction ->
                            SwitchHighwayInstruction(
                                exitDirection = when (protoInstruction.exitDirection) {
                                    // Only left and right are valid exit directions. Any other
                                    // stored value throws and fails the whole leg.
                                    ExitDirectionProto.kExitLeft -> ExitDirectionNew.left
                                    ExitDirectionProto.kExitRight -> ExitDirectionNew.right
                                    else -> throw IllegalArgumentException(
                                        "Unknown ExitSectionsProtos.Direction value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                                maneuverView = if (protoInstruction.hasManeuverView()) {
                                    InstructionProtoMapper.fromProtoManeuverView(
                                        protoManeuverView = protoInstruction.maneuverView,
                                    )
                                } else {
                                    null
                                },
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.TOLLGATE_INSTRUCTION -> {
                        protoInstruction.tollgateInstruction.let { protoInstruction ->
                            TollgateInstruction(
                                tollgateName = if (protoInstruction.hasTollgateName()) {
                                    // The tollgate name is optional. It restores as null when
                                    // unset, instead of as text converted from the default
                                    // message.
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.tollgateName,
                                    )
                                } else {
                                    null
                                },
                                paymentTypes = protoInstruction.paymentTypesList.map { paymentType ->
                                    when (paymentType) {
                                        // Every stored payment type must match one of these eleven
                                        // cases. A single unknown entry throws and fails the whole
                                        // leg. The list becomes a set afterwards, so repeats
                                        // collapse: [kCreditCard, kCreditCard, kEtc] restores as
                                        // {creditCard, etc}. An empty list restores as an empty
                                        // set.
                                        TollgatePaymentTypeProto.kCashCoinsAndBills -> TollgatePaymentType.cashCoinsAndBills
                                        TollgatePaymentTypeProto.kCashBillsOnly -> TollgatePaymentType.cashBillsOnly
                                        TollgatePaymentTypeProto.kCashCoinsOnly -> TollgatePaymentType.cashCoinsOnly
                                        TollgatePaymentTypeProto.kCashExactChange -> TollgatePaymentType.cashExactChange
                                        TollgatePaymentTypeProto.kCreditCard -> TollgatePaymentType.creditCard
                                        TollgatePaymentTypeProto.kDebitCard -> TollgatePaymentType.debitCard
                                        TollgatePaymentTypeProto.kTravelCard -> TollgatePaymentType.travelCard
                                        TollgatePaymentTypeProto.kEtc -> TollgatePaymentType.etc
                                        TollgatePaymentTypeProto.kEtcTransponder -> TollgatePaymentType.etcTransponder
                                        TollgatePaymentTypeProto.kEtcVideoCamera -> TollgatePaymentType.etcVideoCamera
                                        TollgatePaymentTypeProto.kSubscription -> TollgatePaymentType.subscription
                                        else -> throw IllegalArgumentException(
                                            "Unknown Instructions.TollgatePaymentType value",
                                        )
                                    }
                                }.toSet(),
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.TURN_AROUND_WHEN_POSSIBLE_INSTRUCTION -> {
                        // This type has no enum fields of its own. It reads only the fields shared
                        // with the other inline branches, with the same null and default rules.
                        protoInstruction.turnAroundWhenPossibleInstruction.let { protoInstruction ->
                            TurnAroundWhenPossibleInstruction(
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.TURN_INSTRUCTION -> {
                        protoInstruction.turnInstruction.let { protoInstruction ->
                            TurnInstruction(
                                turnAngle = Angle.degrees(protoInstruction.turnAngle),
                                turnDirection = when (protoInstruction.turnDirection) {
                                    // Six turn directions are accepted. Any other stored value
                                    // throws IllegalArgumentException and aborts the restore of
                                    // the leg.
                                    TurnDirectionProto.kTurnLeft -> TurnDirection.turnLeft
                                    TurnDirectionProto.kTurnRight -> TurnDirection.turnRight
                                    TurnDirectionProto.kGoStraight -> TurnDirection.goStraight
                                    TurnDirectionProto.kTurnAround -> TurnDirection.turnAround
                                    TurnDirectionProto.kSharpLeft -> TurnDirection.sharpLeft
                                    TurnDirectionProto.kSharpRight -> TurnDirection.sharpRight
                                    else -> throw IllegalArgumentException(
                                        "Unknown TurnSectionsProtos.Direction value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.WAYPOINT_INSTRUCTION -> {
                        protoInstruction.waypointInstruction.let { protoInstruction ->
                            WaypointInstruction(
                                waypointSide = when (protoInstruction.waypointSide) {
                                    // kPositionUndetermined is a valid stored value and maps to
                                    // undetermined. A waypoint whose side is not known still
                                    // restores. Only values outside these four throw.
                                    ItineraryPointRelativePositionProto.kPositionUndetermined -> ItineraryPointRelativePosition.undetermined
                                    ItineraryPointRelativePositionProto.kPositionLeft -> ItineraryPointRelativePosition.left
                                    ItineraryPointRelativePositionProto.kPositionRight -> ItineraryPointRelativePosition.right
                                    ItineraryPointRelativePositionProto.kPositionAhead -> ItineraryPointRelativePosition.ahead
                                    else -> throw IllegalArgumentException(
                                        "Unknown ItineraryPointRelativePositionProto value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                routeStop = if (protoInstruction.hasRouteStop()) {
                                    // The route stop is restored through ChargingInformationMapper
                                    // only when it is present. An absent stop gives null rather
                                    // than a stop built from default fields.
                                    ChargingInformationMapper.fromProtoRouteStop(
                                        protoStop = protoInstruction.routeStop,
                                    )
                                } else {
                                    null
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    Landmark(
                                        code = InstructionProtoMapper.landmarkValueOf(
                                            protoLandmark = protoInstruction.landmark,
                                        ),
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                instructionId = UniqueIdCache.getUniqueId(
                                    instructionId = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    else -> {
                        // This branch is reached for any oneof case not listed above, including a
                        // wrapper whose instruction type was never set. Nothing around the map
                        // call catches the exception, so one unknown instruction fails the whole
                        // leg rather than being skipped. Here protoInstruction is the outer
                        // wrapper again, because the shadowing let blocks do not reach this
                        // branch, so the message prints the wrapper.
                        throw IllegalArgumentException(
                            "Unknown proto instruction type : $protoInstruction",
                        )
                    }
                }
            },
            summary = fromProto(
                protoSummary = protoRouteLeg.summary,
            ),
            mapReferences = if (protoRouteLeg.hasMapReferences()) {
                // Map references are optional and become null when unset. The summary above is
                // read without a has-check, so an unset summary is converted from the protobuf
                // default message rather than becoming null.
                fromProto(
                    protoMapReferences = protoRouteLeg.mapReferences,
                )
            } else {
                null
            },
        )
    }
}
