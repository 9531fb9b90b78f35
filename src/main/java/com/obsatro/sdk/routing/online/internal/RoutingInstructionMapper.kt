/*
 * Turns the online routing service's JSON instruction models into the SDK's typed route
 * instructions. toInstruction first reduces an InstructionV2JsonModel to SharedAttributes. One of
 * the SharedAttributes.toXxxInstruction builders then copies those fields into a concrete
 * instruction and adds the field that only that kind has, taken from the ManeuverType or from the
 * raw model. Every text goes through toTextWithPhoneticsFromStrings, whose phonetic alphabet
 * string InstructionPhoneticsConverter derives from the same position argument. Optional parts
 * that raise IllegalArgumentException become null, logged when the level allows; a missing
 * maneuverPoint or unknown driving side throws instead, and toExitRoundaboutInstruction needs the
 * previously mapped instruction.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.IconReference
import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.online.common.response.mapper.fromJsonModel
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.route.RoadSide
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.PhoneticString
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.ExitCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.common.BorderCrossing
import com.obsatro.sdk.routing.route.instruction.common.Country
import com.obsatro.sdk.routing.route.instruction.common.ExitDirectionNew
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle
import com.obsatro.sdk.routing.route.instruction.common.SideRoad
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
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
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction

import java.util.Locale

/**
 * Returns null when the text is missing or empty, or when the text object cannot be built. The
 * alphabet string passed on is whatever InstructionPhoneticsConverter derives from position, so
 * the JSON model carries no alphabet of its own.
 */
internal fun TextWithPhoneticsV2JsonModel.toTextWithPhonetics(position: InstructionPhoneticsType): TextWithPhonetics? =
    toTextWithPhoneticsFromStrings(
        text = text,
        language = language,
        phonetic = phonetic,
        phoneticType = InstructionPhoneticsConverter.toStringValue(position),
    )

/**
 * Converts the attributes that all instruction types share.
 */
@Suppress("LongMethod")
internal fun InstructionV2JsonModel.toInstruction(position: InstructionPhoneticsType): SharedAttributes =
    SharedAttributes(
        routeOffset = routeOffsetInMeters,
        maneuverPoint = requireNotNull(maneuverPoint?.fromJsonModel()) {
            "Instruction maneuverPoint can't be null"
        },
        drivingSide = when (drivingSide) {
            "LEFT" -> DrivingSide.LEFT
            "RIGHT" -> DrivingSide.RIGHT
            else -> throw IllegalArgumentException("Unexpected Driving Side: $drivingSide")
        },
        nextSignificantRoad = nextRoadInfo.toRoad(position),
        previousSignificantRoad = previousRoadInfo.toRoad(position),
        routePath = routePath?.map {
            // Each route path point keeps its distance unchanged, and a missing routePath becomes
            // an empty list rather than null, so readers of routePath never need a null check.
            InstructionPoint(it.point.fromJsonModel(), it.distance)
        }.orEmpty(),
        signpost = try {
            // With no JSON signpost, all four arguments are null and the Signpost constructor
            // alone decides whether that is acceptable. An icon reference is wrapped only when
            // present. Any IllegalArgumentException from these conversions or the constructor
            // makes the whole signpost null instead of failing the instruction.
            Signpost(
                exitNumber = signpost?.exitNumber?.toTextWithPhonetics(position),
                exitName = signpost?.exitName?.toTextWithPhonetics(position),
                exitIconReference = signpost?.iconReference?.reference
                    ?.let { IconReference(it) },
                towardName = signpost?.direction?.toTextWithPhonetics(position),
            )
        } catch (e: IllegalArgumentException) {
            // The level check comes first so the message string, with its interpolated exception
            // text, is only built when verbose output is enabled.
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    "OnlineRouting",
                    LogLevel.VERBOSE,
                    "Failed to convert Signpost: ${e.message}",
                    null,
                )
            }
            // A rejected signpost is dropped while the rest of the instruction survives, unlike
            // the maneuverPoint and drivingSide checks above, which abort the whole conversion.
            null
        },
        intersectionName = intersectionName?.toTextWithPhonetics(position),
        landmark = when (landmark) {
            // This when has no else branch, so every LandmarkType entry must be listed; adding an
            // entry stops compilation until it is mapped here, and a null landmark stays null.
            null -> null
            LandmarkType.END_OF_ROAD -> Landmark.EndOfRoad
            LandmarkType.AT_TRAFFIC_LIGHT -> Landmark.AtTrafficLight
            LandmarkType.ONTO_BRIDGE -> Landmark.OntoBridge
            LandmarkType.ON_BRIDGE -> Landmark.OnBridge
            LandmarkType.AFTER_BRIDGE -> Landmark.AfterBridge
            LandmarkType.INTO_TUNNEL -> Landmark.IntoTunnel
            LandmarkType.INSIDE_TUNNEL -> Landmark.InsideTunnel
            LandmarkType.AFTER_TUNNEL -> Landmark.AfterTunnel
        },
        sideStreetOffset = offsetOfAmbiguousExitFromManeuverInMeters,
        trafficLightOffset = trafficLightOffsetInMeters,
        roadAwayFromJunction = maneuverView?.let { view ->
            view.onRouteAngle?.let { theOnRouteAngle ->
                ManeuverView(
                    onRouteAngle = theOnRouteAngle.toQuantizedTurnAngle(),
                    offRouteAngles = view.offRouteAngles.map { it.toQuantizedTurnAngle() }
                        .toSet(),
                )
            }
        },
        sideRoads = sideRoads.flatMap {
            // Copying distance into a local val lets the compiler treat it as non-null after the
            // check below, which a property read through it is not guaranteed to allow.
            val distance = it.distance
            // A side road missing either its side or its distance contributes an empty list, so
            // flatMap drops it silently; an empty or all-incomplete sideRoads list yields no side
            // roads.
            if (it.side == null || distance == null) {
                emptyList<SideRoad>()
            } else {
                // Every side road offset is counted back from this instruction as
                // routeOffsetInMeters minus its distance; an instruction at 1500 with a side road
                // distance of 200 gives routeOffset 1300.
                when (it.side) {
                    // LEFT_AND_RIGHT expands into two entries at the same offset, one per side,
                    // both marked drivable whatever isEnabled says; only the single-side branch
                    // below reads isEnabled, treating a missing value as true.
                    DirectionSide.LEFT_AND_RIGHT -> listOf(
                        SideRoad(
                            side = RoadSide.LEFT,
                            routeOffset = routeOffsetInMeters - distance,
                            drivable = true,
                        ),
                        SideRoad(
                            side = RoadSide.RIGHT,
                            routeOffset = routeOffsetInMeters - distance,
                            drivable = true,
                        ),
                    )

                    else ->
                        listOf(
                            SideRoad(
                                side = when (it.side) {
                                    // Any side other than LEFT reaching this branch, including
                                    // directions not named here, is reported as RIGHT.
                                    DirectionSide.LEFT -> RoadSide.LEFT
                                    else -> RoadSide.RIGHT
                                },
                                routeOffset = routeOffsetInMeters - distance,
                                drivable = it.isEnabled ?: true,
                            ),
                        )
                }
            }
        },
    )

/**
 * Only the two exit-carpool maneuvers are told apart; null or any unrelated maneuver type falls
 * back to ExitOnRight. roadAwayFromJunction and sideRoads from the shared attributes are not
 * passed to this instruction.
 */
internal fun SharedAttributes.toExitCarpoolLaneInstruction(
    maneuverType: ManeuverType?,
) = ExitCarpoolLaneInstruction(
    carpoolLaneDirection = when (maneuverType) {
        ManeuverType.EXIT_CARPOOL_LANE_LEFT -> CarpoolLaneDirection.ExitOnLeft
        ManeuverType.EXIT_CARPOOL_LANE_RIGHT -> CarpoolLaneDirection.ExitOnRight
        else -> CarpoolLaneDirection.ExitOnRight
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * The three motorway-exit maneuvers choose the side, and everything else, null included, becomes
 * Right. Unlike the carpool builders, this one forwards roadAwayFromJunction as the maneuver view.
 */
internal fun SharedAttributes.toExitHighwayInstruction(
    maneuverType: ManeuverType?,
) = ExitHighwayInstruction(
    exitDirectionNew = when (maneuverType) {
        ManeuverType.EXIT_MOTORWAY_LEFT -> ExitDirectionNew.Left
        ManeuverType.EXIT_MOTORWAY_RIGHT -> ExitDirectionNew.Right
        ManeuverType.EXIT_MOTORWAY_MIDDLE -> ExitDirectionNew.Middle
        else -> ExitDirectionNew.Right
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
    maneuverView = roadAwayFromJunction,
)

/**
 * KEEP_LEFT, KEEP_RIGHT and KEEP_MIDDLE choose the fork branch; any other maneuver type falls back
 * to Right, and the junction view is forwarded as maneuverView.
 */
internal fun SharedAttributes.toForkInstruction(
    maneuverType: ManeuverType?,
) = ForkInstruction(
    forkDirection = when (maneuverType) {
        ManeuverType.KEEP_LEFT -> ForkDirection.Left
        ManeuverType.KEEP_RIGHT -> ForkDirection.Right
        ManeuverType.KEEP_MIDDLE -> ForkDirection.Middle
        else -> ForkDirection.Right
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
    maneuverView = roadAwayFromJunction,
)

/**
 * Unlike the other side-based builders, which fall back to a right-hand or undetermined value, an
 * unrecognised or null maneuver here becomes TO_LEFT_LANE.
 */
internal fun SharedAttributes.toMergeInstruction(
    maneuverType: ManeuverType?,
) = MergeInstruction(
    mergeSide = when (maneuverType) {
        ManeuverType.MERGE_LEFT_LANE -> MergeSide.TO_LEFT_LANE
        ManeuverType.MERGE_RIGHT_LANE -> MergeSide.TO_RIGHT_LANE
        else -> MergeSide.TO_LEFT_LANE
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * Reuses ExitDirectionNew for switching motorways, with the same Right fallback as
 * toExitHighwayInstruction, and also forwards the junction view.
 */
internal fun SharedAttributes.toSwitchHighwayInstruction(
    maneuverType: ManeuverType?,
) = SwitchHighwayInstruction(
    exitDirectionNew = when (maneuverType) {
        ManeuverType.SWITCH_MOTORWAY_LEFT -> ExitDirectionNew.Left
        ManeuverType.SWITCH_MOTORWAY_RIGHT -> ExitDirectionNew.Right
        ManeuverType.SWITCH_MOTORWAY_MIDDLE -> ExitDirectionNew.Middle
        else -> ExitDirectionNew.Right
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
    maneuverView = roadAwayFromJunction,
)

/**
 * WAYPOINT_REACHED and any unrecognised or null maneuver both give Undetermined, so a plain
 * reached waypoint and an unknown type look the same in the result.
 */
internal fun SharedAttributes.toWaypointInstruction(
    maneuverType: ManeuverType?,
) = WaypointInstruction(
    waypointSide = when (maneuverType) {
        ManeuverType.WAYPOINT_REACHED -> ItineraryPointRelativePosition.Undetermined
        ManeuverType.WAYPOINT_LEFT -> ItineraryPointRelativePosition.Left
        ManeuverType.WAYPOINT_RIGHT -> ItineraryPointRelativePosition.Right
        ManeuverType.WAYPOINT_AHEAD -> ItineraryPointRelativePosition.Ahead
        else -> ItineraryPointRelativePosition.Undetermined
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * The receiver may be null: a null model still reaches the Road constructor with a null name,
 * empty numbers and shields, and no road types. Whether that yields a Road or null depends on
 * whether the constructor raises IllegalArgumentException.
 */
@Suppress("LongMethod")
internal fun RoadV2JsonModel?.toRoad(position: InstructionPhoneticsType): Road? =
    try {
        // The last argument is passed by position and is the set of road types, empty when
        // properties is missing.
        Road(
            name = toTextWithPhoneticsFromStrings(
                text = this?.streetName?.text,
                language = this?.streetName?.language,
                phonetic = this?.streetName?.phonetic,
                phoneticType = InstructionPhoneticsConverter.toStringValue(position),
            ),
            numbers = this?.roadShields?.mapNotNull {
                // numbers and shields come from the same roadShields list but are filtered
                // separately. A shield with no road number text drops out of numbers yet can still
                // produce a RoadShield, so the two lists need not line up index by index.
                toTextWithPhoneticsFromStrings(
                    text = it.roadNumber?.text,
                    language = it.roadNumber?.language,
                    phonetic = it.roadNumber?.phonetic,
                    phoneticType = InstructionPhoneticsConverter.toStringValue(position),
                )
            }.orEmpty(),
            shields = this?.roadShields?.mapNotNull { it.toRoadShield() }.orEmpty(),
            this?.properties.toRoadTypes() ?: emptySet(),
        )
    } catch (e: IllegalArgumentException) {
        // Any IllegalArgumentException from building the name, the numbers or the Road itself
        // discards the whole road. The instruction then has a null next or previous road rather
        // than failing.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRouting",
                LogLevel.VERBOSE,
                "Failed to convert Road: ${e.message}",
                null,
            )
        }
        null
    }

/**
 * Takes the raw model as well as the shared attributes because the tollgate name and payment
 * methods are not part of SharedAttributes; position affects only the phonetics of the tollgate
 * name.
 */
internal fun SharedAttributes.toTollgateInstruction(
    instruction: InstructionV2JsonModel,
    position: InstructionPhoneticsType,
) = TollgateInstruction(
    tollgateName = instruction.tollgateName?.toTextWithPhonetics(position),
    paymentTypes = instruction.tollPaymentTypes?.map {
        when (it) {
            // Exhaustive over TollPaymentMethod. Duplicate methods collapse in the set, and a missing
            // list gives an empty set.
            TollPaymentMethod.CASH_COINS_AND_BILLS -> TollgatePaymentType.CashCoinsAndBills
            TollPaymentMethod.CASH_BILLS_ONLY -> TollgatePaymentType.CashBillsOnly
            TollPaymentMethod.CASH_COINS_ONLY -> TollgatePaymentType.CashCoinsOnly
            TollPaymentMethod.CASH_EXACT_CHANGE -> TollgatePaymentType.CashExactChange
            TollPaymentMethod.CREDIT_CARD -> TollgatePaymentType.CreditCard
            TollPaymentMethod.DEBIT_CARD -> TollgatePaymentType.DebitCard
            TollPaymentMethod.TRAVEL_CARD -> TollgatePaymentType.TravelCard
            TollPaymentMethod.ETC -> TollgatePaymentType.Etc
            TollPaymentMethod.ETC_TRANSPONDER -> TollgatePaymentType.EtcTransponder
            TollPaymentMethod.ETC_VIDEO_CAMERA -> TollgatePaymentType.EtcVideoCamera
            TollPaymentMethod.SUBSCRIPTION -> TollgatePaymentType.Subscription
        }
    }?.toSet().orEmpty(),
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * A missing changeOfAngleInDegrees becomes 0 degrees, and toTurnDirection turns maneuvers outside
 * the eight plain turns into GoStraight. Of all the builders here, only this one passes sideRoads
 * on.
 */
internal fun SharedAttributes.toTurnInstruction(
    instruction: InstructionV2JsonModel,
): TurnInstruction {
    return TurnInstruction(
        turnAngle = Angle.degrees(instruction.changeOfAngleInDegrees ?: 0),
        turnDirection = instruction.maneuver.toTurnDirection(),
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        nextSignificantRoad = nextSignificantRoad,
        previousSignificantRoad = previousSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        sideRoads = sideRoads,
    )
}

/**
 * Every missing field becomes an empty value, so a shield with no data at all still reaches the
 * constructor. If the constructor throws IllegalArgumentException, the shield is logged and
 * returned as null, and toRoad's mapNotNull removes it.
 */
internal fun RoadShieldV2JsonModel.toRoadShield(): RoadShield? =
    try {
        RoadShield(
            fullRoadNumber = roadNumber?.text.orEmpty(),
            shieldContent = iconReference?.shieldContent.orEmpty(),
            affixes = iconReference?.affixes.orEmpty(),
            stateCode = stateCode.orEmpty(),
            countryCode = countryCode.orEmpty(),
            reference = iconReference?.reference.orEmpty(),
        )
    } catch (e: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRouting",
                LogLevel.VERBOSE,
                "Failed to convert Roadshield: ${e.message}",
                null,
            )
        }
        null
    }

/**
 * Only the two enter-carpool maneuvers are told apart; null or any other type falls back to
 * EnterOnRight.
 */
internal fun SharedAttributes.toEnterCarpoolLaneInstruction(
    maneuverType: ManeuverType?,
) = EnterCarpoolLaneInstruction(
    carpoolLaneDirection = when (maneuverType) {
        ManeuverType.ENTER_CARPOOL_LANE_LEFT -> CarpoolLaneDirection.EnterOnLeft
        ManeuverType.ENTER_CARPOOL_LANE_RIGHT -> CarpoolLaneDirection.EnterOnRight
        else -> CarpoolLaneDirection.EnterOnRight
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * The transport type is read from the raw maneuver, with ShipOrHovercraft for LEAVE_SHIP_FERRY and
 * for any unrecognised value. The border crossing is optional and is logged at WARN, not VERBOSE,
 * when it cannot be built.
 */
internal fun SharedAttributes.toExitAutoTransportInstruction(
    instruction: InstructionV2JsonModel,
    position: InstructionPhoneticsType,
) = ExitAutoTransportInstruction(
    autoTransportType = when (instruction.maneuver) {
        ManeuverType.LEAVE_SHIP_FERRY -> AutoTransportType.ShipOrHovercraft
        ManeuverType.LEAVE_CAR_TRAIN -> AutoTransportType.CarTrain
        else -> AutoTransportType.ShipOrHovercraft
    },
    borderCrossing = try {
        // toBorderCrossing throws whenever any of the four country fields is absent. A leave
        // maneuver with no border data therefore also ends in the catch below and, with WARN
        // enabled, writes a log line.
        instruction.toBorderCrossing(position)
    } catch (e: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRouting",
                LogLevel.WARN,
                "Failed to map BorderCrossing data: ${e.message}",
                null,
            )
        }
        null
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * Needs all four country fields. The null check lets the compiler treat them as non-null
 * afterwards, and a name that converts to null, for example one with empty text, also throws.
 */
@Suppress("ThrowsCount")
internal fun InstructionV2JsonModel.toBorderCrossing(position: InstructionPhoneticsType): BorderCrossing {
    if (countryCrossingFromCode == null ||
        countryCrossingFromName == null ||
        countryCrossingToCode == null ||
        countryCrossingToName == null
    ) {
        // Every failure here is an IllegalArgumentException, so the single catch in the
        // auto-transport builders covers all of them.
        throw IllegalArgumentException("Country Codes/Names for border crossing shouldn't be null")
    }
    // The first Country is built from the From fields and the second from the To fields; the
    // constructor takes them by position, so swapping them would reverse the crossing.
    return BorderCrossing(
        Country(
            code = countryCrossingFromCode,
            name = countryCrossingFromName.toTextWithPhonetics(position)
                ?: throw IllegalArgumentException("countryCrossingFromName shouldn't be null"),
        ),
        Country(
            code = countryCrossingToCode,
            name = countryCrossingToName.toTextWithPhonetics(position)
                ?: throw IllegalArgumentException("countryCrossingToName shouldn't be null"),
        ),
    )
}

/**
 * Mirrors toWaypointInstruction: plain ARRIVE and any unrecognised or null type both yield
 * Undetermined.
 */
internal fun SharedAttributes.toArrivalInstruction(
    maneuverType: ManeuverType?,
) = ArrivalInstruction(
    arrivalSide = when (maneuverType) {
        ManeuverType.ARRIVE -> ItineraryPointRelativePosition.Undetermined
        ManeuverType.ARRIVE_LEFT -> ItineraryPointRelativePosition.Left
        ManeuverType.ARRIVE_RIGHT -> ItineraryPointRelativePosition.Right
        ManeuverType.ARRIVE_AHEAD -> ItineraryPointRelativePosition.Ahead
        else -> ItineraryPointRelativePosition.Undetermined
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * Mirrors toExitAutoTransportInstruction for the TAKE_ maneuvers, with the same ShipOrHovercraft
 * fallback and the same WARN-logged null border crossing.
 */
internal fun SharedAttributes.toEnterAutoTransportInstruction(
    instruction: InstructionV2JsonModel,
    position: InstructionPhoneticsType,
) = EnterAutoTransportInstruction(
    autoTransportType = when (instruction.maneuver) {
        ManeuverType.TAKE_SHIP_FERRY -> AutoTransportType.ShipOrHovercraft
        ManeuverType.TAKE_CAR_TRAIN -> AutoTransportType.CarTrain
        else -> AutoTransportType.ShipOrHovercraft
    },
    borderCrossing = try {
        instruction.toBorderCrossing(position)
    } catch (e: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRouting",
                LogLevel.WARN,
                "Failed to map BorderCrossing data: ${e.message}",
                null,
            )
        }
        null
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * A missing angle becomes 0 degrees and a missing exit number becomes 0. quantizedTurnAngle comes
 * from the maneuver type, not from changeOfAngleInDegrees, so the two are derived independently.
 */
internal fun SharedAttributes.toRoundaboutInstruction(
    instruction: InstructionV2JsonModel,
) = RoundaboutInstruction(
    turnAngle = Angle.degrees(instruction.changeOfAngleInDegrees ?: 0),
    exitNumber = instruction.roundaboutExitNumber ?: 0,
    quantizedTurnAngle = when (instruction.maneuver) {
        // Unrecognised or null maneuvers fall through to GoStraight, the same fallback that
        // toTurnDirection uses.
        ManeuverType.ROUNDABOUT_STRAIGHT -> QuantizedTurnAngle.GoStraight
        ManeuverType.ROUNDABOUT_SLIGHT_RIGHT -> QuantizedTurnAngle.SlightRight
        ManeuverType.ROUNDABOUT_RIGHT -> QuantizedTurnAngle.Right
        ManeuverType.ROUNDABOUT_SHARP_RIGHT -> QuantizedTurnAngle.SharpRight
        ManeuverType.ROUNDABOUT_SHARP_LEFT -> QuantizedTurnAngle.SharpLeft
        ManeuverType.ROUNDABOUT_LEFT -> QuantizedTurnAngle.Left
        ManeuverType.ROUNDABOUT_SLIGHT_LEFT -> QuantizedTurnAngle.SlightLeft
        ManeuverType.ROUNDABOUT_BACK -> QuantizedTurnAngle.Back
        else -> QuantizedTurnAngle.GoStraight
    },
    roundaboutType = when (instruction.roundaboutType) {
        // roundaboutType holds a VehicleSizeClass; SMALL gives a small roundabout, and DEFAULT,
        // null or any other value gives Default.
        VehicleSizeClass.DEFAULT -> RoundaboutType.Default
        VehicleSizeClass.SMALL -> RoundaboutType.Small
        else -> RoundaboutType.Default
    },
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * Derives angle and direction exactly as toTurnInstruction does, but does not pass sideRoads.
 */
internal fun SharedAttributes.toMandatoryTurnInstruction(
    instruction: InstructionV2JsonModel,
) = MandatoryTurnInstruction(
    turnAngle = Angle.degrees(instruction.changeOfAngleInDegrees ?: 0),
    turnDirection = instruction.maneuver.toTurnDirection(),
    routeOffset = routeOffset,
    maneuverPoint = maneuverPoint,
    drivingSide = drivingSide,
    nextSignificantRoad = nextSignificantRoad,
    previousSignificantRoad = previousSignificantRoad,
    routePath = routePath,
    intersectionName = intersectionName,
    signpost = signpost,
    landmark = landmark,
    sideStreetOffset = sideStreetOffset,
    trafficLightOffset = trafficLightOffset,
)

/**
 * Takes the exit angle, exit number and quantized angle from the preceding instruction. The caller
 * must therefore map the roundabout entry first and hand that result in here; combineWithNext is
 * always false.
 */
internal fun SharedAttributes.toExitRoundaboutInstruction(
    previousInstruction: Instruction?,
): ExitRoundaboutInstruction =
    when (previousInstruction) {
        is RoundaboutInstruction -> ExitRoundaboutInstruction(
            turnAngle = previousInstruction.turnAngle,
            exitNumber = previousInstruction.exitNumber,
            quantizedTurnAngle = previousInstruction.quantizedTurnAngle,
            routeOffset = routeOffset,
            maneuverPoint = maneuverPoint,
            drivingSide = drivingSide,
            combineWithNext = false,
            nextSignificantRoad = nextSignificantRoad,
            previousSignificantRoad = previousSignificantRoad,
            routePath = routePath,
            intersectionName = intersectionName,
            signpost = signpost,
            landmark = landmark,
            sideStreetOffset = sideStreetOffset,
            trafficLightOffset = trafficLightOffset,
        )

        else -> {
            // Any other previous instruction, or none, is logged at ERROR, and the exit is still
            // built without roundabout data, leaving those fields to the constructor's defaults.
            if (Logger.isLoggable(LogLevel.ERROR)) {
                // Looked up inside the level check, so the class name is only computed when the
                // line will be written; a null previous instruction prints as null.
                val actual = previousInstruction?.javaClass?.name
                Logger.__writeln_internal_do_not_use__(
                    "OnlineRouting",
                    LogLevel.ERROR,
                    "Unexpected previous instruction, expected Roundabout," +
                        "actual: $actual",
                    null,
                )
            }
            ExitRoundaboutInstruction(
                routeOffset = routeOffset,
                maneuverPoint = maneuverPoint,
                drivingSide = drivingSide,
                nextSignificantRoad = nextSignificantRoad,
                previousSignificantRoad = previousSignificantRoad,
                routePath = routePath,
                intersectionName = intersectionName,
                signpost = signpost,
                landmark = landmark,
                sideStreetOffset = sideStreetOffset,
                trafficLightOffset = trafficLightOffset,
            )
        }
    }

/**
 * Only the eight plain turn maneuvers are mapped, with SLIGHT_ becoming Bear and MAKE_UTURN
 * becoming TurnAround. Null and every other type, including roundabout maneuvers, become
 * GoStraight.
 */
@Suppress("LongMethod")
internal fun ManeuverType?.toTurnDirection(): TurnDirection = when (this) {
    ManeuverType.STRAIGHT -> TurnDirection.GoStraight
    ManeuverType.SLIGHT_RIGHT -> TurnDirection.BearRight
    ManeuverType.TURN_RIGHT -> TurnDirection.TurnRight
    ManeuverType.SHARP_RIGHT -> TurnDirection.SharpRight
    ManeuverType.SLIGHT_LEFT -> TurnDirection.BearLeft
    ManeuverType.TURN_LEFT -> TurnDirection.TurnLeft
    ManeuverType.SHARP_LEFT -> TurnDirection.SharpLeft
    ManeuverType.MAKE_UTURN -> TurnDirection.TurnAround
    else -> TurnDirection.GoStraight
}

/**
 * Returns null for missing or empty text, or when TextWithPhonetics rejects its arguments.
 * Otherwise it returns the text, with phonetics only if PhoneticString accepts them. For text Main
 * St with no language and no phonetic, the locale is English and the phonetic value is empty.
 */
@Suppress("ReturnCount")
internal fun toTextWithPhoneticsFromStrings(
    text: String?,
    language: String?,
    phonetic: String?,
    phoneticType: String,
): TextWithPhonetics? {
    // Empty and missing text are treated alike and return before any locale or phonetic work.
    if (text.isNullOrEmpty()) return null
    try {
        // Only a missing language falls back to English. Locale.forLanguageTag does not throw for
        // ill-formed tags; it drops the ill-formed subtag and everything after it.
        val locale: Locale = language?.let { Locale.forLanguageTag(it) } ?: Locale.ENGLISH
        // The outer catch guards this constructor, and the inner one below guards only the
        // phonetics, so bad phonetic data cannot cost the plain text.
        return TextWithPhonetics(
            plainText = text,
            plainTextLanguage = locale,
            phoneticString = try {
                PhoneticString(
                    value = phonetic.orEmpty(),
                    language = locale,
                    alphabet = phoneticType,
                )
            } catch (e: IllegalArgumentException) {
                // A rejected PhoneticString leaves phoneticString null while the text and its
                // locale are kept.
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OnlineRouting",
                        LogLevel.VERBOSE,
                        "Failed to convert PhoneticString: ${e.message}",
                        null,
                    )
                }
                null
            },
        )
    } catch (e: IllegalArgumentException) {
        // After logging, control falls through to the final return null.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRouting",
                LogLevel.VERBOSE,
                "Failed to convert TextWithPhonetics: ${e.message}",
                null,
            )
        }
    }
    // Reached only when TextWithPhonetics itself failed; every successful build returns inside the
    // try.
    return null
}

/**
 * An exhaustive when with no else, so every TurnDirection2 value maps to exactly one
 * QuantizedTurnAngle, and a new value will not compile until it is added here.
 */
@Suppress("LongMethod")
internal fun TurnDirection2.toQuantizedTurnAngle(): QuantizedTurnAngle = when (this) {
    TurnDirection2.STRAIGHT -> QuantizedTurnAngle.GoStraight
    TurnDirection2.SLIGHT_RIGHT -> QuantizedTurnAngle.SlightRight
    TurnDirection2.RIGHT -> QuantizedTurnAngle.Right
    TurnDirection2.SHARP_RIGHT -> QuantizedTurnAngle.SharpRight
    TurnDirection2.BACK -> QuantizedTurnAngle.Back
    TurnDirection2.SHARP_LEFT -> QuantizedTurnAngle.SharpLeft
    TurnDirection2.LEFT -> QuantizedTurnAngle.Left
    TurnDirection2.SLIGHT_LEFT -> QuantizedTurnAngle.SlightLeft
}

/**
 * A null list gives null, not an empty set, which is why toRoad adds its own emptySet fallback.
 * Duplicate road types collapse, so a list with MOTORWAY twice gives a one-element set.
 */
internal fun List<RoadType2>?.toRoadTypes(): Set<RoadType>? = this?.map {
    // Exhaustive over RoadType2 with no else, so a new road type must be mapped here before the
    // code compiles.
    when (it) {
        RoadType2.URBAN -> RoadType.Urban
        RoadType2.MOTORWAY -> RoadType.Motorway
        RoadType2.CONTROLLED_ACCESS -> RoadType.ControlledAccess
    }
}?.toSet()
