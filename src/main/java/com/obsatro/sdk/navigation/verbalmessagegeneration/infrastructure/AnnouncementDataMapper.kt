/*
 * Converts announcement data into protocol buffer messages through a chain of extension functions.
 * createProtoAnnouncementData is the only one reachable outside the file. Each private converter
 * turns one SDK value into its message or enum counterpart and calls further converters for nested
 * values. The functions keep no state, and the only shared value is the nanodegree factor. Lengths
 * go out in whole centimeters and coordinates in whole nanodegrees. Most enum converters throw
 * IllegalArgumentException on an unlisted value, which aborts the whole build, while a few two-way
 * choices map every value but one to a fixed default.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.navigation.verbalmessagegeneration.AnnouncementData
import com.obsatro.sdk.navigation.verbalmessagegeneration.MessageType
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.AudioInstructionOuterClass
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.TextGeneration
import com.obsatro.sdk.routing.offline.client.protos.Common
import com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass
import com.obsatro.sdk.routing.offline.client.protos.LaneSectionOuterClass
import com.obsatro.sdk.routing.route.RoadSide
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.ExitCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.common.BorderCrossing
import com.obsatro.sdk.routing.route.instruction.common.ExitDirectionNew
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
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
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutType
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Encodes the announcement for the native text generator. The distance is sent in whole
 * centimeters, and each instruction goes in the native instruction form, the inverse of the
 * mapping the guidance binding reads native instructions with.
 */
internal fun AnnouncementData.createProtoAnnouncementData(): TextGeneration.AnnouncementData =
    TextGeneration.AnnouncementData.newBuilder()
        .setMessageType(messageType.toProtoMessageType())
        .setDistanceInCm(distance.inWholeCentimeters().toInt())
        .setInstruction(instruction.toProtoAudioInstruction())
        .apply { this@createProtoAnnouncementData.nextInstruction?.let { setNextInstruction(it.toProtoAudioInstruction()) } }
        .build()

/**
 * The message types share their numbers with the native enum, so Early is sent as the native
 * value 2.
 */
private fun MessageType.toProtoMessageType(): TextGeneration.AnnouncementData.MessageType =
    when (this) {
        // Any message type not listed reaches the else branch and throws, so the whole
        // announcement fails to encode.
        MessageType.Follow -> TextGeneration.AnnouncementData.MessageType.kFollow
        MessageType.Faraway -> TextGeneration.AnnouncementData.MessageType.kFarAway
        // Early is the one type whose native name differs in meaning: it becomes kWarning.
        MessageType.Early -> TextGeneration.AnnouncementData.MessageType.kWarning
        MessageType.Main -> TextGeneration.AnnouncementData.MessageType.kMain
        MessageType.Confirmation -> TextGeneration.AnnouncementData.MessageType.kConfirmation
        MessageType.ExtendedConfirmation -> TextGeneration.AnnouncementData.MessageType.kExtendedConfirmation
        else -> throw IllegalArgumentException("Unknown message type $this.")
    }

/**
 * An announcement without an instruction sends an empty native instruction.
 */
private fun AnnouncementData.AnnouncementInstruction.toProtoAudioInstruction(): AudioInstructionOuterClass.AudioInstruction =
    AudioInstructionOuterClass.AudioInstruction.newBuilder()
        .apply { this@toProtoAudioInstruction.instruction?.let { setInstruction(it.toProtoInstruction()) } }
        .addAllLanes(laneGuidance.orEmpty().map { it.toProtoLane() })
        .build()

/**
 * Copies one lane: every direction it allows, in the given order, plus the direction to follow
 * when known. With no followDirection, the follow field is left unset. Example: a lane marked
 * Straight and Right with follow Right gives directions [kStraightLaneDirection,
 * kRightLaneDirection] and follow kRightLaneDirection.
 */
private fun AnnouncementData.Lane.toProtoLane(): LaneSectionOuterClass.Lane =
    LaneSectionOuterClass.Lane.newBuilder()
        .addAllDirections(directions.map { it.toProtoLaneDirection() })
        .apply { this@toProtoLane.followDirection?.let { setFollow(it.toProtoLaneDirection()) } }
        .build()

/**
 * The nine listed lane directions map one to one by name. Any other value throws
 * IllegalArgumentException, which fails the lane, its instruction and the announcement.
 */
private fun AnnouncementData.LaneDirection.toProtoLaneDirection(): LaneSectionOuterClass.LaneDirection =
    when (this) {
        AnnouncementData.LaneDirection.Straight -> LaneSectionOuterClass.LaneDirection.kStraightLaneDirection
        AnnouncementData.LaneDirection.SlightRight -> LaneSectionOuterClass.LaneDirection.kSlightRightLaneDirection
        AnnouncementData.LaneDirection.Right -> LaneSectionOuterClass.LaneDirection.kRightLaneDirection
        AnnouncementData.LaneDirection.SharpRight -> LaneSectionOuterClass.LaneDirection.kSharpRightLaneDirection
        AnnouncementData.LaneDirection.RightUTurn -> LaneSectionOuterClass.LaneDirection.kRightUTurnLaneDirection
        AnnouncementData.LaneDirection.SlightLeft -> LaneSectionOuterClass.LaneDirection.kSlightLeftLaneDirection
        AnnouncementData.LaneDirection.Left -> LaneSectionOuterClass.LaneDirection.kLeftLaneDirection
        AnnouncementData.LaneDirection.SharpLeft -> LaneSectionOuterClass.LaneDirection.kSharpLeftLaneDirection
        AnnouncementData.LaneDirection.LeftUTurn -> LaneSectionOuterClass.LaneDirection.kLeftUTurnLaneDirection
        else -> throw IllegalArgumentException("Unknown lane direction $this.")
    }

/**
 * The fields every instruction has are written first, then the ones of its type. Absent optional
 * values leave their fields unset, and offsets go in whole centimeters.
 */
private fun Instruction.toProtoInstruction(): InstructionOuterClass.Instruction =
    InstructionOuterClass.Instruction.newBuilder().apply {
        // The route offset is passed as whole centimeters with no toInt call, unlike the
        // side-street and traffic-light offsets below.
        offsetAlongRouteInCentimeters = this@toProtoInstruction.routeOffset.inWholeCentimeters()
        // The maneuver point is sent in nanodegrees through toProtoCoordinate, which throws on a
        // NaN coordinate.
        maneuverPoint = this@toProtoInstruction.maneuverPoint.toProtoCoordinate()
        drivingSide = this@toProtoInstruction.drivingSide.toProtoDrivingSide()
        // The previous and next roads are optional. A null road leaves its field unset instead of
        // sending an empty road.
        this@toProtoInstruction.previousSignificantRoad?.let { previousSignificantRoad = it.toProtoRoadInformation() }
        this@toProtoInstruction.nextSignificantRoad?.let { nextSignificantRoad = it.toProtoRoadInformation() }
        // Every route path point is copied in order with its own coordinate and offset. An empty
        // path still sets a RoutePath, just with no points.
        routePath = InstructionOuterClass.RoutePath.newBuilder()
            .addAllRoutePoints(
                this@toProtoInstruction.routePath.map {
                    InstructionOuterClass.RoutePoint.newBuilder()
                        .setCoordinate(it.coordinate.toProtoCoordinate())
                        .setOffsetAlongRouteInCentimeters(it.routeOffset.inWholeCentimeters())
                        .build()
                },
            )
            .build()
        // Intersection name, signpost and landmark are each set only when present. An unlisted
        // landmark throws and fails the whole instruction.
        this@toProtoInstruction.intersectionName?.let { intersectionNameWithPhonetic = it.toProtoTextWithPhonetic() }
        this@toProtoInstruction.signpost?.let { signpost = it.toProtoSignpost() }
        this@toProtoInstruction.landmark?.let { landmark = it.toProtoLandmark() }
        // These two offsets are set only when known and are narrowed to Int. Their fields
        // therefore hold at most 2,147,483,647 cm, about 21,475 km.
        this@toProtoInstruction.sideStreetOffset?.let { sideStreetOffsetInCentimeters = it.inWholeCentimeters().toInt() }
        this@toProtoInstruction.trafficLightOffset?.let { trafficLightOffsetInCentimeters = it.inWholeCentimeters().toInt() }
        // Each branch sets the instruction type and that type's own message. Types with no extra
        // data, such as departure, set only the type. An instruction of any type not listed throws
        // IllegalArgumentException.
        when (val instruction = this@toProtoInstruction) {
            is DepartureInstruction -> type = InstructionOuterClass.InstructionType.kInstructionTypeDeparture
            is ArrivalInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeArrival
                // Arrival and waypoint both fill itineraryPointSide, from arrivalSide and
                // waypointSide respectively, and never throw for an unknown side.
                itineraryPointSide = instruction.arrivalSide.toProtoItineraryPointSide()
            }
            is WaypointInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeWaypoint
                itineraryPointSide = instruction.waypointSide.toProtoItineraryPointSide()
            }
            is RoundaboutInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeRoundabout
                // The exact angle goes as degrees and the quantized angle as a native enum. The
                // exit number is left unset when the instruction has none.
                roundabout = InstructionOuterClass.Roundabout.newBuilder()
                    .setAngleInDegrees(instruction.turnAngle.inDegrees())
                    .apply { instruction.exitNumber?.let { setExitNumber(it) } }
                    .setTurnAngle(instruction.quantizedTurnAngle.toProtoQuantizedAngle())
                    .setRoundaboutType(instruction.roundaboutType.toProtoRoundaboutType())
                    .build()
            }
            is ExitRoundaboutInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeExitRoundabout
                // An exit-roundabout instruction nests a Roundabout message with angle, exit
                // number and quantized angle but no roundabout type, so that field keeps its unset
                // default.
                exitRoundabout = InstructionOuterClass.ExitRoundabout.newBuilder()
                    .setRoundabout(
                        InstructionOuterClass.Roundabout.newBuilder()
                            .setAngleInDegrees(instruction.turnAngle.inDegrees())
                            .apply { instruction.exitNumber?.let { setExitNumber(it) } }
                            .setTurnAngle(instruction.quantizedTurnAngle.toProtoQuantizedAngle())
                            .build(),
                    )
                    .build()
            }
            is TurnInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeTurn
                turn = InstructionOuterClass.Turn.newBuilder()
                    .setTurnAngleInDegrees(instruction.turnAngle.inDegrees())
                    .setDirection(instruction.turnDirection.toProtoTurnDirection())
                    .build()
                // Each side road keeps its offset and drivability. Any side other than
                // RoadSide.LEFT is sent as right. A turn with no side roads still sets an empty
                // SideRoads message.
                sideRoads = InstructionOuterClass.SideRoads.newBuilder()
                    .addAllSideRoads(
                        instruction.sideRoads.map {
                            InstructionOuterClass.SideRoad.newBuilder()
                                .setSide(
                                    if (it.side == RoadSide.LEFT) {
                                        InstructionOuterClass.SideRoad.Side.kLeft
                                    } else {
                                        InstructionOuterClass.SideRoad.Side.kRight
                                    },
                                )
                                .setOffsetOnRouteInCentimeters(it.routeOffset.inWholeCentimeters())
                                .setIsDrivable(it.drivable)
                                .build()
                        },
                    )
                    .build()
            }
            is TurnAroundWhenPossibleInstruction ->
                type = InstructionOuterClass.InstructionType.kInstructionTypeTurnAroundWhenPossible
            is MandatoryTurnInstruction -> {
                // A mandatory turn becomes the native obligatory turn type and reuses the Turn
                // message, without the side roads a plain turn carries.
                type = InstructionOuterClass.InstructionType.kInstructionTypeObligatoryTurn
                turn = InstructionOuterClass.Turn.newBuilder()
                    .setTurnAngleInDegrees(instruction.turnAngle.inDegrees())
                    .setDirection(instruction.turnDirection.toProtoTurnDirection())
                    .build()
            }
            is ForkInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeFork
                // Only Left, Right and Middle fork directions are accepted; anything else throws.
                fork = InstructionOuterClass.Fork.newBuilder()
                    .setDirection(
                        when (instruction.forkDirection) {
                            ForkDirection.Left -> InstructionOuterClass.ForkDirection.kForkDirectionLeft
                            ForkDirection.Right -> InstructionOuterClass.ForkDirection.kForkDirectionRight
                            ForkDirection.Middle -> InstructionOuterClass.ForkDirection.kForkDirectionMiddle
                            else -> throw IllegalArgumentException("Unknown fork direction ${instruction.forkDirection}.")
                        },
                    )
                    .build()
                // Fork, exit-highway and switch-highway instructions each add a maneuver view only
                // when they have one.
                instruction.maneuverView?.let { maneuverView = it.toProtoManeuverView() }
            }
            is ExitHighwayInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeExit
                exit = InstructionOuterClass.Exit.newBuilder()
                    .setDirection(
                        when (instruction.exitDirectionNew) {
                            ExitDirectionNew.Left -> InstructionOuterClass.ExitDirection.kExitDirectionLeft
                            ExitDirectionNew.Right -> InstructionOuterClass.ExitDirection.kExitDirectionRight
                            ExitDirectionNew.Middle -> InstructionOuterClass.ExitDirection.kExitDirectionMiddle
                            else -> throw IllegalArgumentException("Unknown exit direction ${instruction.exitDirectionNew}.")
                        },
                    )
                    .build()
                instruction.maneuverView?.let { maneuverView = it.toProtoManeuverView() }
            }
            is SwitchHighwayInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeSwitchHighway
                // Switch-highway reads the same exitDirectionNew as exit-highway but maps it to
                // SwitchHighway's own direction enum.
                switchHighway = InstructionOuterClass.SwitchHighway.newBuilder()
                    .setDirection(
                        when (instruction.exitDirectionNew) {
                            ExitDirectionNew.Left -> InstructionOuterClass.SwitchHighway.Direction.kLeft
                            ExitDirectionNew.Right -> InstructionOuterClass.SwitchHighway.Direction.kRight
                            ExitDirectionNew.Middle -> InstructionOuterClass.SwitchHighway.Direction.kMiddle
                            else -> throw IllegalArgumentException("Unknown exit direction ${instruction.exitDirectionNew}.")
                        },
                    )
                    .build()
                instruction.maneuverView?.let { maneuverView = it.toProtoManeuverView() }
            }
            is MergeInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeMerge
                // With no merge side, the merge message is left out and only the type marks the
                // merge. The inner when covers every MergeSide value, so it needs no else branch.
                instruction.mergeSide?.let {
                    merge = InstructionOuterClass.Merge.newBuilder()
                        .setSide(
                            when (it) {
                                MergeSide.TO_LEFT_LANE -> InstructionOuterClass.Merge.Side.kToLeftLane
                                MergeSide.TO_RIGHT_LANE -> InstructionOuterClass.Merge.Side.kToRightLane
                            },
                        )
                        .build()
                }
            }
            is BorderCrossingInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeBorderCrossing
                // Here the border crossing is always written. The auto transport branches below
                // add one only when present.
                borderCrossing = instruction.borderCrossing.toProtoBorderCrossing()
            }
            is EnterAutoTransportInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeEntryAutoTransport
                // Entering and leaving auto transport produce the same AutoTransport message, and
                // only the instruction type tells them apart.
                autoTransport = instruction.autoTransportType.toProtoAutoTransport()
                instruction.borderCrossing?.let { borderCrossing = it.toProtoBorderCrossing() }
            }
            is ExitAutoTransportInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeExitAutoTransport
                autoTransport = instruction.autoTransportType.toProtoAutoTransport()
                instruction.borderCrossing?.let { borderCrossing = it.toProtoBorderCrossing() }
            }
            is EnterCarpoolLaneInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeEnterHov
                // Only EnterOnLeft is sent as left, and every other carpool direction becomes
                // right. The exit branch below applies the same test with ExitOnLeft.
                enterHov = InstructionOuterClass.EnterHov.newBuilder()
                    .setDirection(
                        if (instruction.carpoolLaneDirection == CarpoolLaneDirection.EnterOnLeft) {
                            InstructionOuterClass.EnterHov.Direction.kLeft
                        } else {
                            InstructionOuterClass.EnterHov.Direction.kRight
                        },
                    )
                    .build()
            }
            is ExitCarpoolLaneInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeExitHov
                exitHov = InstructionOuterClass.ExitHov.newBuilder()
                    .setDirection(
                        if (instruction.carpoolLaneDirection == CarpoolLaneDirection.ExitOnLeft) {
                            InstructionOuterClass.ExitHov.Direction.kLeft
                        } else {
                            InstructionOuterClass.ExitHov.Direction.kRight
                        },
                    )
                    .build()
            }
            is TollgateInstruction -> {
                type = InstructionOuterClass.InstructionType.kInstructionTypeTollgate
                // The tollgate name is optional. Payment types are copied in order, and one
                // unknown type throws for the whole instruction.
                tollgate = InstructionOuterClass.Tollgate.newBuilder()
                    .apply { instruction.tollgateName?.let { setTollgateName(it.toProtoTextWithPhonetic()) } }
                    .addAllTollPaymentTypes(instruction.paymentTypes.map { it.toProtoTollPaymentType() })
                    .build()
            }
            else -> throw IllegalArgumentException("Unknown instruction type $instruction.")
        }
    }.build()

/**
 * Degrees are sent as whole nanodegrees.
 */
private fun GeoPoint.toProtoCoordinate(): Common.Coordinate =
    Common.Coordinate.newBuilder()
        .setLatitudeInNanodegrees((latitude * NANODEGREES_PER_DEGREE).roundToLong())
        .setLongitudeInNanodegrees((longitude * NANODEGREES_PER_DEGREE).roundToLong())
        .build()

/**
 * Factor used by toProtoCoordinate. For example, latitude 52.3731 times 1,000,000,000 rounds to
 * 52,373,100,000 nanodegrees. roundToLong throws IllegalArgumentException for NaN. The full ±180°
 * range becomes ±180,000,000,000, well within Long.
 */
private const val NANODEGREES_PER_DEGREE = 1_000_000_000.0

/**
 * Only LEFT is sent as left; every other driving side is sent as right.
 */
private fun DrivingSide.toProtoDrivingSide(): InstructionOuterClass.DrivingSide =
    if (this == DrivingSide.LEFT) {
        InstructionOuterClass.DrivingSide.kDrivingSideLeft
    } else {
        InstructionOuterClass.DrivingSide.kDrivingSideRight
    }

/**
 * Splits the locale into its language, country and script codes. For example, sr-Latn-RS gives sr,
 * RS and Latn.
 */
private fun Locale.toProtoInstructionLanguage(): InstructionOuterClass.Language =
    InstructionOuterClass.Language.newBuilder()
        .setIsoLanguageCode(language)
        .setIsoCountryCode(country)
        .setIsoScriptCode(script)
        .build()

/**
 * The plain text is always sent with its language. The phonetic form is added only when present,
 * with a language and alphabet taken from the phonetic string itself rather than from the text.
 */
private fun TextWithPhonetics.toProtoTextWithPhonetic(): InstructionOuterClass.TextWithPhonetic =
    InstructionOuterClass.TextWithPhonetic.newBuilder()
        .setText(plainText)
        .setTextLanguage(plainTextLanguage.toProtoInstructionLanguage())
        .apply {
            this@toProtoTextWithPhonetic.phoneticString?.let {
                setGenericUseCasePhoneticString(
                    InstructionOuterClass.PhoneticString.newBuilder()
                        .setLanguage(it.language.toProtoInstructionLanguage())
                        .setValue(it.value)
                        .setAlphabet(it.alphabet)
                        .build(),
                )
            }
        }
        .build()

/**
 * Copies every road shield field unchanged, including the affix list in its order.
 */
private fun RoadShield.toProtoRoadShield(): InstructionOuterClass.RoadShield =
    InstructionOuterClass.RoadShield.newBuilder()
        .setFullRoadNumber(fullRoadNumber)
        .setShieldContent(shieldContent)
        .addAllAffixes(affixes)
        .setStateCode(stateCode)
        .setCountryCode(countryCode)
        .setReference(reference)
        .build()

/**
 * The road's type set collapses to three flags, and types other than Urban, ControlledAccess and
 * Motorway are dropped. For types {Motorway, ControlledAccess}, isMotorway and isControlledAccess
 * are true and isUrbanArea is false. The name is optional, and numbers and shields keep their
 * order.
 */
private fun Road.toProtoRoadInformation(): InstructionOuterClass.RoadInformation =
    InstructionOuterClass.RoadInformation.newBuilder()
        .apply { this@toProtoRoadInformation.name?.let { setRoadName(it.toProtoTextWithPhonetic()) } }
        .addAllRoadNumbersWithPhonetic(numbers.map { it.toProtoTextWithPhonetic() })
        .addAllRoadNumberShields(shields.map { it.toProtoRoadShield() })
        .setIsUrbanArea(RoadType.Urban in types)
        .setIsControlledAccess(RoadType.ControlledAccess in types)
        .setIsMotorway(RoadType.Motorway in types)
        .build()

/**
 * Each signpost part is set only when present, so a signpost with none of them yields an empty
 * message. Only the exit icon's reference is sent, as the exit shield reference tag.
 */
private fun Signpost.toProtoSignpost(): InstructionOuterClass.Signpost =
    InstructionOuterClass.Signpost.newBuilder()
        .apply {
            this@toProtoSignpost.exitName?.let { setExitName(it.toProtoTextWithPhonetic()) }
            this@toProtoSignpost.exitNumber?.let { setExitNumber(it.toProtoTextWithPhonetic()) }
            this@toProtoSignpost.towardName?.let { setTowardName(it.toProtoTextWithPhonetic()) }
            this@toProtoSignpost.exitIconReference?.let { setExitShieldReferenceTag(it.reference) }
        }
        .build()

/**
 * Eight landmarks map by name, with OntoBridge going to kOnToBridge; any other landmark throws.
 */
private fun Landmark.toProtoLandmark(): InstructionOuterClass.Landmark =
    when (this) {
        Landmark.EndOfRoad -> InstructionOuterClass.Landmark.kEndOfRoad
        Landmark.AtTrafficLight -> InstructionOuterClass.Landmark.kAtTrafficLight
        Landmark.OntoBridge -> InstructionOuterClass.Landmark.kOnToBridge
        Landmark.OnBridge -> InstructionOuterClass.Landmark.kOnBridge
        Landmark.AfterBridge -> InstructionOuterClass.Landmark.kAfterBridge
        Landmark.IntoTunnel -> InstructionOuterClass.Landmark.kIntoTunnel
        Landmark.InsideTunnel -> InstructionOuterClass.Landmark.kInsideTunnel
        Landmark.AfterTunnel -> InstructionOuterClass.Landmark.kAfterTunnel
        else -> throw IllegalArgumentException("Unknown landmark $this.")
    }

/**
 * Undetermined has no native value and is sent as ahead.
 */
private fun ItineraryPointRelativePosition.toProtoItineraryPointSide(): Common.ItineraryPointSide =
    when (this) {
        // Unlike most converters here, this one never throws: any value besides Left and Right
        // becomes ahead.
        ItineraryPointRelativePosition.Left -> Common.ItineraryPointSide.kItineraryPointSideLeft
        ItineraryPointRelativePosition.Right -> Common.ItineraryPointSide.kItineraryPointSideRight
        else -> Common.ItineraryPointSide.kItineraryPointSideAhead
    }

/**
 * Used by roundabouts and maneuver views. GoStraight becomes kStraight, the others keep their
 * names, and an unlisted angle throws.
 */
private fun QuantizedTurnAngle.toProtoQuantizedAngle(): InstructionOuterClass.QuantizedAngle =
    when (this) {
        QuantizedTurnAngle.GoStraight -> InstructionOuterClass.QuantizedAngle.kStraight
        QuantizedTurnAngle.SlightRight -> InstructionOuterClass.QuantizedAngle.kSlightRight
        QuantizedTurnAngle.Right -> InstructionOuterClass.QuantizedAngle.kRight
        QuantizedTurnAngle.SharpRight -> InstructionOuterClass.QuantizedAngle.kSharpRight
        QuantizedTurnAngle.Back -> InstructionOuterClass.QuantizedAngle.kBack
        QuantizedTurnAngle.SharpLeft -> InstructionOuterClass.QuantizedAngle.kSharpLeft
        QuantizedTurnAngle.Left -> InstructionOuterClass.QuantizedAngle.kLeft
        QuantizedTurnAngle.SlightLeft -> InstructionOuterClass.QuantizedAngle.kSlightLeft
        else -> throw IllegalArgumentException("Unknown quantized turn angle $this.")
    }

/**
 * Only Small has its own native value; every other roundabout type is sent as kDefault.
 */
private fun RoundaboutType.toProtoRoundaboutType(): InstructionOuterClass.RoundaboutType =
    if (this == RoundaboutType.Small) {
        InstructionOuterClass.RoundaboutType.kSmall
    } else {
        InstructionOuterClass.RoundaboutType.kDefault
    }

/**
 * Used by both turn and mandatory turn instructions. Eight directions map by name, and any other
 * throws.
 */
private fun TurnDirection.toProtoTurnDirection(): InstructionOuterClass.TurnDirection =
    when (this) {
        TurnDirection.GoStraight -> InstructionOuterClass.TurnDirection.kTurnDirectionGoStraight
        TurnDirection.BearRight -> InstructionOuterClass.TurnDirection.kTurnDirectionBearRight
        TurnDirection.TurnRight -> InstructionOuterClass.TurnDirection.kTurnDirectionTurnRight
        TurnDirection.SharpRight -> InstructionOuterClass.TurnDirection.kTurnDirectionSharpRight
        TurnDirection.BearLeft -> InstructionOuterClass.TurnDirection.kTurnDirectionBearLeft
        TurnDirection.TurnLeft -> InstructionOuterClass.TurnDirection.kTurnDirectionTurnLeft
        TurnDirection.SharpLeft -> InstructionOuterClass.TurnDirection.kTurnDirectionSharpLeft
        TurnDirection.TurnAround -> InstructionOuterClass.TurnDirection.kTurnDirectionTurnAround
        else -> throw IllegalArgumentException("Unknown turn direction $this.")
    }

/**
 * The on-route angle is always set. Off-route angles keep their order and may be empty. An unknown
 * angle in either place throws.
 */
private fun com.obsatro.sdk.routing.route.instruction.ManeuverView.toProtoManeuverView(): InstructionOuterClass.ManeuverView =
    InstructionOuterClass.ManeuverView.newBuilder()
        .setOnRouteAngle(onRouteAngle.toProtoQuantizedAngle())
        .addAllOffRouteAngles(offRouteAngles.map { it.toProtoQuantizedAngle() })
        .build()

/**
 * Both countries are always written, each with its ISO code and its name with phonetics.
 */
private fun BorderCrossing.toProtoBorderCrossing(): InstructionOuterClass.BorderCrossing =
    InstructionOuterClass.BorderCrossing.newBuilder()
        .setFromCountry(
            InstructionOuterClass.BorderCrossing.CountryInfo.newBuilder()
                .setIsoCountryCode(fromCountry.code)
                .setCountryName(fromCountry.name.toProtoTextWithPhonetic())
                .build(),
        )
        .setToCountry(
            InstructionOuterClass.BorderCrossing.CountryInfo.newBuilder()
                .setIsoCountryCode(toCountry.code)
                .setCountryName(toCountry.name.toProtoTextWithPhonetic())
                .build(),
        )
        .build()

/**
 * Only CarTrain is sent as a car train; every other transport type is sent as a ferry.
 */
private fun AutoTransportType.toProtoAutoTransport(): InstructionOuterClass.AutoTransport =
    InstructionOuterClass.AutoTransport.newBuilder()
        .setType(
            if (this == AutoTransportType.CarTrain) {
                InstructionOuterClass.AutoTransport.Type.kCartrain
            } else {
                InstructionOuterClass.AutoTransport.Type.kFerry
            },
        )
        .build()

/**
 * Eleven payment types map by name, the Etc ones to the upper-case kETC forms. An unlisted type
 * throws and fails the whole tollgate instruction.
 */
private fun TollgatePaymentType.toProtoTollPaymentType(): InstructionOuterClass.Tollgate.TollPaymentType =
    when (this) {
        TollgatePaymentType.CashCoinsAndBills -> InstructionOuterClass.Tollgate.TollPaymentType.kCashCoinsAndBills
        TollgatePaymentType.CashBillsOnly -> InstructionOuterClass.Tollgate.TollPaymentType.kCashBillsOnly
        TollgatePaymentType.CashCoinsOnly -> InstructionOuterClass.Tollgate.TollPaymentType.kCashCoinsOnly
        TollgatePaymentType.CashExactChange -> InstructionOuterClass.Tollgate.TollPaymentType.kCashExactChange
        TollgatePaymentType.CreditCard -> InstructionOuterClass.Tollgate.TollPaymentType.kCreditCard
        TollgatePaymentType.DebitCard -> InstructionOuterClass.Tollgate.TollPaymentType.kDebitCard
        TollgatePaymentType.TravelCard -> InstructionOuterClass.Tollgate.TollPaymentType.kTravelCard
        TollgatePaymentType.Etc -> InstructionOuterClass.Tollgate.TollPaymentType.kETC
        TollgatePaymentType.EtcTransponder -> InstructionOuterClass.Tollgate.TollPaymentType.kETCTransponder
        TollgatePaymentType.EtcVideoCamera -> InstructionOuterClass.Tollgate.TollPaymentType.kETCVideoCamera
        TollgatePaymentType.Subscription -> InstructionOuterClass.Tollgate.TollPaymentType.kSubscription
        else -> throw IllegalArgumentException("Unknown tollgate payment type $this.")
    }
