package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.IconReference
import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.online.common.response.mapper.fromJsonModel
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
 * The position is passed on as the phonetic type string. Null or empty text yields null.
 */
internal fun RoadNumberJsonModel.toTextWithPhonetics(position: Int): TextWithPhonetics? =
    toTextWithPhoneticsFromStrings(
        text = text,
        language = language,
        phonetic = phonetic,
        phoneticType = position.toStringValue(),
    )

/**
 * Converts the attributes that all instruction types share.
 */
@Suppress("LongMethod")
internal fun InstructionJsonModel.toInstruction(position: Int): SharedAttributes =
    SharedAttributes(
        routeOffset = routeOffset,
        maneuverPoint = requireNotNull(maneuverPoint?.fromJsonModel()) {
            "Instruction maneuverPoint can't be null"
        },
        drivingSide = when (drivingSide) {
            "LEFT" -> DrivingSide.LEFT
            "RIGHT" -> DrivingSide.RIGHT
            else -> throw IllegalArgumentException("Unexpected Driving Side: $drivingSide")
        },
        nextSignificantRoad = nextSignificantRoad.toRoad(position),
        previousSignificantRoad = previousSignificantRoad.toRoad(position),
        routePath = routePath?.map {
            // A missing routePath gives an empty list rather than null.
            InstructionPoint(it.point.fromJsonModel(), it.distance)
        }.orEmpty(),
        signpost = try {
            // An absent JSON signpost still produces a Signpost whose fields are all null. Only an
            // IllegalArgumentException while building it turns signpost into null.
            Signpost(
                exitNumber = signpost?.exitNumber?.toTextWithPhonetics(position),
                exitName = signpost?.exitName?.toTextWithPhonetics(position),
                directionInformationIconReference = signpost?.iconReference?.reference
                    ?.let { IconReference(it) },
                exitDirection = signpost?.direction?.toTextWithPhonetics(position),
            )
        } catch (e: IllegalArgumentException) {
            // The check keeps the message string from being built when verbose logging is off.
            if (Logger.isLoggable(LogLevel.VERBOSE)) {
                Logger.__writeln_internal_do_not_use__(
                    "OnlineRouting",
                    LogLevel.VERBOSE,
                    "Failed to convert Signpost: ${e.message}",
                    null,
                )
            }
            null
        },
        intersectionName = intersectionName?.toTextWithPhonetics(position),
        landmark = when (landmark) {
            // There is no else branch, so adding a LandmarkType value stops this from compiling
            // until it is mapped here.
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
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        roadAwayFromJunction = maneuverView?.let { view ->
            view.onRouteAngle?.let { theOnRouteAngle ->
                ManeuverView(
                    onRouteAngle = theOnRouteAngle.toTurnDirection(),
                    offRouteAngles = view.offRouteAngles.map { it.toQuantizedTurnAngle() }
                        .toSet(),
                )
            }
        },
        sideRoads = sideRoads.flatMap {
            // Copied into a local so the null check below smart-casts it for the subtraction.
            val distance = it.distance
            // Side roads missing a side or a distance are dropped instead of failing the
            // instruction.
            if (it.side == null || distance == null) {
                emptyList<SideRoad>()
            } else {
                when (it.side) {
                    // A side road on both sides becomes two entries, one per side, and both are
                    // enabled whatever isEnabled says. The stored distance is routeOffset minus
                    // the side road's distance: routeOffset 1200 and distance 1150 give 50.
                    DirectionSide.LEFT_AND_RIGHT -> listOf(
                        SideRoad(
                            side = RoadSide.LEFT,
                            distance = routeOffset - distance,
                            isEnabled = true,
                        ),
                        SideRoad(
                            side = RoadSide.RIGHT,
                            distance = routeOffset - distance,
                            isEnabled = true,
                        ),
                    )

                    else ->
                        listOf(
                            SideRoad(
                                side = when (it.side) {
                                    // Any single side other than LEFT maps to RIGHT, and a missing
                                    // isEnabled counts as enabled.
                                    DirectionSide.LEFT -> RoadSide.LEFT
                                    else -> RoadSide.RIGHT
                                },
                                distance = routeOffset - distance,
                                isEnabled = it.isEnabled ?: true,
                            ),
                        )
                }
            }
        },
    )

internal fun SharedAttributes.toExitCarpoolLaneInstruction(
    maneuverType: ManeuverType,
) = ExitCarpoolLaneInstruction(
    carpoolLaneDirection = when (maneuverType) {
        // Only the two CAR_CARRIER_EXIT values are recognised; anything else exits on the right.
        ManeuverType.CAR_CARRIER_EXIT_LEFT -> CarpoolLaneDirection.ExitOnLeft
        ManeuverType.CAR_CARRIER_EXIT_RIGHT -> CarpoolLaneDirection.ExitOnRight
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

internal fun SharedAttributes.toExitHighwayInstruction(
    maneuverType: ManeuverType,
) = ExitHighwayInstruction(
    exitDirection = when (maneuverType) {
        // Unlisted maneuver types fall back to right. Exit, fork and switch instructions also
        // carry roadAwayFromJunction, which the other mappers drop.
        ManeuverType.EXIT_HIGHWAY_LEFT -> ExitDirectionNew.Left
        ManeuverType.EXIT_HIGHWAY_RIGHT -> ExitDirectionNew.Right
        ManeuverType.EXIT_HIGHWAY_MIDDLE -> ExitDirectionNew.Middle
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
    roadAwayFromJunction = roadAwayFromJunction,
)

internal fun SharedAttributes.toForkInstruction(
    maneuverType: ManeuverType,
) = ForkInstruction(
    forkDirection = when (maneuverType) {
        // Unlisted maneuver types fall back to right.
        ManeuverType.FORK_LEFT -> ForkDirection.Left
        ManeuverType.FORK_RIGHT -> ForkDirection.Right
        ManeuverType.FORK_MIDDLE -> ForkDirection.Middle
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
    roadAwayFromJunction = roadAwayFromJunction,
)

internal fun SharedAttributes.toMergeInstruction(
    maneuverType: ManeuverType,
) = MergeInstruction(
    side = when (maneuverType) {
        // Unlisted maneuver types fall back to the left lane, unlike the exit, fork and switch
        // mappers, which default to right.
        ManeuverType.ROAD_CHANGE_LEFT -> MergeSide.TO_LEFT_LANE
        ManeuverType.ROAD_CHANGE_RIGHT -> MergeSide.TO_RIGHT_LANE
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

internal fun SharedAttributes.toSwitchHighwayInstruction(
    maneuverType: ManeuverType,
) = SwitchHighwayInstruction(
    exitDirection = when (maneuverType) {
        // Unlisted maneuver types fall back to right.
        ManeuverType.SWITCH_HIGHWAY_LEFT -> ExitDirectionNew.Left
        ManeuverType.SWITCH_HIGHWAY_RIGHT -> ExitDirectionNew.Right
        ManeuverType.SWITCH_HIGHWAY_MIDDLE -> ExitDirectionNew.Middle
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
    roadAwayFromJunction = roadAwayFromJunction,
)

internal fun SharedAttributes.toWaypointInstruction(
    maneuverType: ManeuverType,
) = WaypointInstruction(
    itineraryPointRelativePosition = when (maneuverType) {
        // WAYPOINT_ARRIVED and any unlisted type both give undetermined.
        ManeuverType.WAYPOINT_ARRIVED -> ItineraryPointRelativePosition.Undetermined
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

@Suppress("LongMethod")
internal fun RoadV2JsonModel?.toRoad(position: Int): Road? =
    try {
        // Road is built even for a null receiver, with no name, empty number and shield lists, and
        // empty road types. Only an IllegalArgumentException turns the whole road into null.
        Road(
            roadName = toTextWithPhoneticsFromStrings(
                text = this?.roadName?.text,
                language = this?.roadName?.language,
                phonetic = this?.roadName?.phonetic,
                phoneticType = position.toStringValue(),
            ),
            routeNumbers = this?.roadShields?.mapNotNull {
                // Shields whose road number has no text are skipped here but may still yield a
                // RoadShield below. So routeNumbers and roadShields can differ in length and are
                // not index-aligned.
                toTextWithPhoneticsFromStrings(
                    text = it.roadNumber?.text,
                    language = it.roadNumber?.language,
                    phonetic = it.roadNumber?.phonetic,
                    phoneticType = position.toStringValue(),
                )
            }.orEmpty(),
            roadShields = this?.roadShields?.mapNotNull { it.toRoadShield() }.orEmpty(),
            this?.properties.toRoadTypes() ?: emptySet(),
        )
    } catch (e: IllegalArgumentException) {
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

internal fun SharedAttributes.toTollgateInstruction(
    instruction: InstructionJsonModel,
    position: Int,
) = TollgateInstruction(
    tollName = instruction.tollName?.toTextWithPhonetics(position),
    paymentMethods = instruction.paymentMethods?.map {
        when (it) {
            // Exhaustive over PaymentMethod. Duplicate methods collapse in the set, and a missing
            // list gives an empty set.
            PaymentMethod.CASH_COINS_AND_BILLS -> TollgatePaymentType.CashCoinsAndBills
            PaymentMethod.CASH_BILLS_ONLY -> TollgatePaymentType.CashBillsOnly
            PaymentMethod.CASH_COINS_ONLY -> TollgatePaymentType.CashCoinsOnly
            PaymentMethod.CASH_EXACT_CHANGE -> TollgatePaymentType.CashExactChange
            PaymentMethod.CREDIT_CARD -> TollgatePaymentType.CreditCard
            PaymentMethod.DEBIT_CARD -> TollgatePaymentType.DebitCard
            PaymentMethod.TRAVEL_CARD -> TollgatePaymentType.TravelCard
            PaymentMethod.ETC -> TollgatePaymentType.Etc
            PaymentMethod.ETC_TRANSPONDER -> TollgatePaymentType.EtcTransponder
            PaymentMethod.ETC_VIDEO_CAMERA -> TollgatePaymentType.EtcVideoCamera
            PaymentMethod.SUBSCRIPTION -> TollgatePaymentType.Subscription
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

internal fun SharedAttributes.toTurnInstruction(
    instruction: InstructionJsonModel,
): TurnInstruction {
    // A missing turnAngle becomes 0 degrees. An unlisted or null maneuverType becomes goStraight
    // through toTurnDirection.
    return TurnInstruction(
        turnAngle = Angle.degrees(instruction.turnAngle ?: 0),
        turnDirection = instruction.maneuverType.toTurnDirection(),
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

internal fun RoadShieldsSectionJsonModel.toRoadShield(): RoadShield? =
    try {
        // Missing parts become empty strings. If the RoadShield constructor rejects them, the
        // shield is logged and returns null, which the mapNotNull at the call site drops.
        RoadShield(
            number = roadNumber?.text.orEmpty(),
            shieldWithText = iconReference?.text.orEmpty(),
            shieldOverLays = iconReference?.affixes.orEmpty(),
            state = stateCode.orEmpty(),
            country = countryCode.orEmpty(),
            shieldId = iconReference?.reference.orEmpty(),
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

internal fun SharedAttributes.toEnterCarpoolLaneInstruction(
    maneuverType: ManeuverType,
) = EnterCarpoolLaneInstruction(
    carpoolLaneDirection = when (maneuverType) {
        // Any maneuver type other than the two listed enters on the right.
        ManeuverType.CAR_CARRIER_ENTER_LEFT_AND_GO_STRAIGHT -> CarpoolLaneDirection.EnterOnLeft
        ManeuverType.CAR_CARRIER_ENTER_RIGHT_AND_GO_STRAIGHT -> CarpoolLaneDirection.EnterOnRight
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

internal fun SharedAttributes.toExitAutoTransportInstruction(
    instruction: InstructionJsonModel,
    position: Int,
) = ExitAutoTransportInstruction(
    transportType = when (instruction.maneuverType) {
        // Unlisted maneuver types fall back to shipOrHovercraft.
        ManeuverType.EXIT_FERRY -> AutoTransportType.ShipOrHovercraft
        ManeuverType.EXIT_CAR_TRAIN -> AutoTransportType.CarTrain
        else -> AutoTransportType.ShipOrHovercraft
    },
    disembarkation = try {
        // Failure here is logged at WARN, unlike the VERBOSE failures elsewhere. Only
        // disembarkation becomes null; the instruction itself is still built.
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

@Suppress("ThrowsCount")
internal fun InstructionJsonModel.toBorderCrossing(position: Int): BorderCrossing {
    // All four country fields must be present. A missing one throws, and the auto-transport
    // mappers log it and leave the border crossing null.
    if (countryFromCode == null ||
        countryFromName == null ||
        countryToCode == null ||
        countryToName == null
    ) {
        throw IllegalArgumentException("Country Codes/Names for border crossing shouldn't be null")
    }
    // A name that converts to null, such as an empty string, also throws, so both countries are
    // either complete or absent.
    return BorderCrossing(
        Country(
            code = countryFromCode,
            name = countryFromName.toTextWithPhonetics(position)
                ?: throw IllegalArgumentException("countryCrossingFromName shouldn't be null"),
        ),
        Country(
            code = countryToCode,
            name = countryToName.toTextWithPhonetics(position)
                ?: throw IllegalArgumentException("countryCrossingToName shouldn't be null"),
        ),
    )
}

internal fun SharedAttributes.toArrivalInstruction(
    maneuverType: ManeuverType,
) = ArrivalInstruction(
    itineraryPointRelativePosition = when (maneuverType) {
        // ARRIVE and any unlisted type both give undetermined.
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

internal fun SharedAttributes.toEnterAutoTransportInstruction(
    instruction: InstructionJsonModel,
    position: Int,
) = EnterAutoTransportInstruction(
    transportType = when (instruction.maneuverType) {
        ManeuverType.ENTER_FERRY -> AutoTransportType.ShipOrHovercraft
        ManeuverType.ENTER_MOTORWAY -> AutoTransportType.CarTrain
        else -> AutoTransportType.ShipOrHovercraft
    },
    boarding = try {
        // As with disembarkation, a failed border crossing leaves boarding null without failing
        // the instruction.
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

internal fun SharedAttributes.toRoundaboutInstruction(
    instruction: InstructionJsonModel,
) = RoundaboutInstruction(
    turnAngle = Angle.degrees(instruction.turnAngle ?: 0),
    exitNumber = instruction.exitNumber ?: 0,
    quantizedTurnAngle = when (instruction.maneuverType) {
        // Unlisted maneuver types give goStraight. The turn angle and exit number above default to
        // 0 when missing.
        ManeuverType.ROUNDABOUT_GO_STRAIGHT -> QuantizedTurnAngle.GoStraight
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
        // Only SMALL gives a small roundabout; NORMAL, null and any other class give default.
        VehicleSizeClass.NORMAL -> RoundaboutType.Default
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

internal fun SharedAttributes.toMandatoryTurnInstruction(
    instruction: InstructionJsonModel,
) = MandatoryTurnInstruction(
    turnAngle = Angle.degrees(instruction.turnAngle ?: 0),
    turnDirection = instruction.maneuverType.toTurnDirection(),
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
 * Copies the turn angle, exit number and quantized angle from previousInstruction, so the caller
 * must pass the instruction mapped just before this one. Only a RoundaboutInstruction supplies
 * those values.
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
            isRoundaboutMissingDirectionPoisonPill = false,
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
            // Any other previous instruction, including null, is logged as an error. The exit is
            // then built without the copied roundabout fields instead of failing.
            if (Logger.isLoggable(LogLevel.ERROR)) {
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

@Suppress("LongMethod")
internal fun ManeuverType?.toTurnDirection(): TurnDirection = when (this) {
    // Null and every unlisted maneuver type fall back to goStraight, so this never throws.
    ManeuverType.GO_STRAIGHT -> TurnDirection.GoStraight
    ManeuverType.BEAR_RIGHT -> TurnDirection.BearRight
    ManeuverType.TURN_RIGHT -> TurnDirection.TurnRight
    ManeuverType.SHARP_RIGHT -> TurnDirection.SharpRight
    ManeuverType.BEAR_LEFT -> TurnDirection.BearLeft
    ManeuverType.TURN_LEFT -> TurnDirection.TurnLeft
    ManeuverType.SHARP_LEFT -> TurnDirection.SharpLeft
    ManeuverType.TURN_AROUND -> TurnDirection.TurnAround
    else -> TurnDirection.GoStraight
}

@Suppress("ReturnCount")
internal fun toTextWithPhoneticsFromStrings(
    text: String?,
    language: String?,
    phonetic: String?,
    phoneticType: String,
): TextWithPhonetics? {
    // Null or empty text yields null, so callers never get a TextWithPhonetics with empty text.
    if (text.isNullOrEmpty()) return null
    try {
        // Without a language tag, the text is tagged as English.
        val locale: Locale = language?.let { Locale.forLanguageTag(it) } ?: Locale.ENGLISH
        return TextWithPhonetics(
            text = text,
            locale = locale,
            phonetics = try {
                // Phonetics are built inside their own try so that a bad phonetic drops only the
                // phonetics and keeps the text. A missing phonetic is passed as an empty string.
                PhoneticString(
                    phonetic = phonetic.orEmpty(),
                    alphabetID = locale,
                    alphabetType = phoneticType,
                )
            } catch (e: IllegalArgumentException) {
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
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                "OnlineRouting",
                LogLevel.VERBOSE,
                "Failed to convert TextWithPhonetics: ${e.message}",
                null,
            )
        }
    }
    // Reached only when building the TextWithPhonetics threw IllegalArgumentException; other
    // exceptions propagate.
    return null
}

@Suppress("LongMethod")
internal fun QuantizedTurnAngleJsonModel.toQuantizedTurnAngle(): QuantizedTurnAngle = when (this) {
    QuantizedTurnAngleJsonModel.GO_STRAIGHT -> QuantizedTurnAngle.GoStraight
    QuantizedTurnAngleJsonModel.SLIGHT_RIGHT -> QuantizedTurnAngle.SlightRight
    QuantizedTurnAngleJsonModel.RIGHT -> QuantizedTurnAngle.Right
    QuantizedTurnAngleJsonModel.SHARP_RIGHT -> QuantizedTurnAngle.SharpRight
    QuantizedTurnAngleJsonModel.BACK -> QuantizedTurnAngle.Back
    QuantizedTurnAngleJsonModel.SHARP_LEFT -> QuantizedTurnAngle.SharpLeft
    QuantizedTurnAngleJsonModel.LEFT -> QuantizedTurnAngle.Left
    QuantizedTurnAngleJsonModel.SLIGHT_LEFT -> QuantizedTurnAngle.SlightLeft
}

/**
 * A null list stays null, which the road mapper turns into an empty set. Repeated types collapse
 * into one.
 */
internal fun List<RoadTypeJsonModel>?.toRoadTypes(): Set<RoadType>? = this?.map {
    when (it) {
        RoadTypeJsonModel.URBAN -> RoadType.Urban
        RoadTypeJsonModel.MOTORWAY -> RoadType.Motorway
        RoadTypeJsonModel.CONTROLLED_ACCESS -> RoadType.ControlledAccess
    }
}?.toSet()
