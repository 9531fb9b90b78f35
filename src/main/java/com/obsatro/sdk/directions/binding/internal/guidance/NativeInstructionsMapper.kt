/*
 * Converts the routing engine's protobuf instruction messages into the SDK's public Instruction
 * types. convertInstructions picks a builder from the instruction type. Each builder fills the
 * same shared fields from the same helpers, then adds its own type-specific data. Helpers fail in
 * one of two ways: text, road, shield and signpost converters catch IllegalArgumentException and
 * yield null, while enum mappers and required sub-objects throw it. A thrown
 * IllegalArgumentException reaches convertInstructions, which logs it at WARN and returns null for
 * the whole instruction.
 */
package com.obsatro.sdk.directions.binding.internal.guidance

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.LanguageConverter
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.IconReference
import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.offline.client.protos.Common
import com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass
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
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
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

/**
 * Tag shared by every log line written from these converters, so all conversion failures can be
 * filtered together.
 */
private const val TAG = "DirectionsBinding"

/**
 * Coordinates arrive as integer nanodegrees and go through Angle to get decimal degrees; for
 * example, a latitude of 52_500_000_000 nanodegrees becomes 52.5 degrees.
 */
internal fun Common.Coordinate.toGeoPoint(): GeoPoint =
    GeoPoint(
        latitude = Angle.nanodegrees(latitudeInNanodegrees).inDegrees(),
        longitude = Angle.nanodegrees(longitudeInNanodegrees).inDegrees(),
    )

/**
 * Only the left and right values map; any other enum value throws IllegalArgumentException. Every
 * instruction builder calls this, so an unmapped driving side makes convertInstructions drop the
 * whole instruction.
 */
internal fun InstructionOuterClass.DrivingSide.toDrivingSide(): DrivingSide =
    when (this) {
        InstructionOuterClass.DrivingSide.kDrivingSideLeft -> DrivingSide.LEFT
        InstructionOuterClass.DrivingSide.kDrivingSideRight -> DrivingSide.RIGHT
        else -> throw IllegalArgumentException("Unsupported driving side $this.")
    }

/**
 * Builds the public text type and turns an IllegalArgumentException from construction into null
 * after a VERBOSE log, so callers can treat bad text as absent instead of rejecting the
 * instruction. When textLanguage is null the plain text is tagged Locale.ENGLISH; otherwise the
 * locale is built from its ISO language and country codes. The phonetic part comes from
 * toPhoneticString, which catches its own failures, so a bad phonetic string alone does not make
 * this return null.
 */
internal fun InstructionOuterClass.TextWithPhonetic.toTextWithPhonetics(): TextWithPhonetics? {
    return try {
        TextWithPhonetics(
            plainText = text,
            plainTextLanguage = textLanguage?.let { Locale(it.isoLanguageCode, it.isoCountryCode) } ?: Locale.ENGLISH,
            phoneticString = toPhoneticString(),
        )
    } catch (exception: IllegalArgumentException) {
        // The level check comes before the call so the message string is not built when VERBOSE
        // logging is off.
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Failed to convert TextWithPhonetics: ${exception.message}",
                null,
            )
        }
        null
    }
}

/**
 * Builds a PhoneticString from genericUseCasePhoneticString. A BCP 47 tag is made only when both
 * the phonetic string and its language are present, and a missing ISO language or country code is
 * passed to the converter as an empty string. When the phonetic string itself is null, the result
 * is still a PhoneticString, with empty value and alphabet and a locale from an empty tag, rather
 * than null. Null comes back only when an IllegalArgumentException is thrown during conversion or
 * construction; it is logged at VERBOSE.
 */
internal fun InstructionOuterClass.TextWithPhonetic.toPhoneticString(): PhoneticString? {
    return try {
        genericUseCasePhoneticString.let {
            // Without a language the tag stays null and is later replaced by an empty string, so
            // Locale.forLanguageTag always gets a non-null argument.
            val bcp47Language =
                if (it != null && it.language != null) {
                    LanguageConverter.bcp47LanguageTag(it.language.isoLanguageCode ?: "", it.language.isoCountryCode ?: "")
                } else {
                    null
                }

            // Value and alphabet are read again with safe calls and default to empty strings, so a
            // missing phonetic string still yields an object instead of null.
            PhoneticString(
                value = genericUseCasePhoneticString?.value ?: "",
                language = Locale.forLanguageTag(bcp47Language ?: ""),
                alphabet = genericUseCasePhoneticString?.alphabet ?: "",
            )
        }
    } catch (exception: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Failed to convert PhoneticString: ${exception.message}",
                null,
            )
        }
        null
    }
}

/**
 * Copies the shield fields one-to-one into RoadShield, with affixesList passed as the affix list.
 * If the RoadShield constructor rejects the values with IllegalArgumentException, the shield is
 * logged at VERBOSE and becomes null, and toRoad's mapNotNull then drops it from the road.
 */
internal fun InstructionOuterClass.RoadShield.toRoadShield(): RoadShield? {
    return try {
        RoadShield(
            fullRoadNumber = fullRoadNumber,
            shieldContent = shieldContent,
            affixes = affixesList,
            stateCode = stateCode,
            countryCode = countryCode,
            reference = reference,
        )
    } catch (exception: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Failed to convert Roadshield: ${exception.message}",
                null,
            )
        }
        null
    }
}

/**
 * Adds one RoadType per true flag, so the set holds zero to three entries. For example, isMotorway
 * and isUrbanArea true with isControlledAccess false give {Motorway, Urban}, and all three false
 * give an empty set, never null.
 */
internal fun InstructionOuterClass.RoadInformation.toRoadTypes(): Set<RoadType> {
    return buildSet {
        isControlledAccess.takeIf { it }?.let {
            add(RoadType.ControlledAccess)
        }
        isMotorway.takeIf { it }?.let {
            add(RoadType.Motorway)
        }
        isUrbanArea.takeIf { it }?.let {
            add(RoadType.Urban)
        }
    }
}

/**
 * Nested conversions fail independently: a bad name becomes null, and bad road numbers or shields
 * are dropped one at a time through mapNotNull. A road with three numbers of which one fails keeps
 * the other two. Only an IllegalArgumentException that reaches this level, such as one from the
 * Road constructor, makes the whole road null; the builders then store null for that road and keep
 * the instruction.
 */
internal fun InstructionOuterClass.RoadInformation.toRoad(): Road? {
    return try {
        Road(
            name = roadName?.toTextWithPhonetics(),
            numbers = roadNumbersWithPhoneticList.mapNotNull { it.toTextWithPhonetics() },
            shields = roadNumberShieldsList.mapNotNull { it.toRoadShield() },
            types = toRoadTypes(),
        )
    } catch (exception: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.VERBOSE,
                "Failed to convert Road: ${exception.message}",
                null,
            )
        }
        null
    }
}

/**
 * Pairs a path coordinate with its distance along the route. The offset is in centimeters, so
 * 150_000 becomes 1.5 km.
 */
internal fun InstructionOuterClass.RoutePoint.toInstructionPoint(): InstructionPoint =
    InstructionPoint(
        coordinate = coordinate.toGeoPoint(),
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
    )

/**
 * Every part of the signpost is optional: each text field is converted only when non-null, and the
 * exit shield tag is wrapped in an IconReference only when non-null. Unlike the text and road
 * helpers, a failure here is logged at WARN before the signpost becomes null.
 */
internal fun InstructionOuterClass.Signpost.toSignpost(): Signpost? {
    return try {
        Signpost(
            exitName = exitName?.toTextWithPhonetics(),
            exitNumber = exitNumber?.toTextWithPhonetics(),
            towardName = towardName?.toTextWithPhonetics(),
            exitIconReference = exitShieldReferenceTag?.let { IconReference(it) },
        )
    } catch (exception: IllegalArgumentException) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.WARN,
                "Failed to convert Signpost: ${exception.message}",
                null,
            )
        }
        null
    }
}

/**
 * Maps the eight known landmark values and returns null for any other, so an unknown landmark
 * leaves the field empty rather than rejecting the instruction. Builders call this only when
 * hasLandmark() is true, so an absent landmark never reaches the when.
 */
internal fun InstructionOuterClass.Landmark.toLandmark(): Landmark? =
    when (this) {
        InstructionOuterClass.Landmark.kEndOfRoad -> Landmark.EndOfRoad
        InstructionOuterClass.Landmark.kAtTrafficLight -> Landmark.AtTrafficLight
        InstructionOuterClass.Landmark.kOnToBridge -> Landmark.OntoBridge
        InstructionOuterClass.Landmark.kOnBridge -> Landmark.OnBridge
        InstructionOuterClass.Landmark.kAfterBridge -> Landmark.AfterBridge
        InstructionOuterClass.Landmark.kIntoTunnel -> Landmark.IntoTunnel
        InstructionOuterClass.Landmark.kInsideTunnel -> Landmark.InsideTunnel
        InstructionOuterClass.Landmark.kAfterTunnel -> Landmark.AfterTunnel
        else -> null
    }

/**
 * Turns a centimeter count into a Distance only when it is positive; zero or a negative value
 * means no offset and gives null. For example, 2_500 becomes 25 m, while 0 gives null. Builders
 * use it for the side-street and traffic-light offsets, so zero in those fields reads as absent.
 */
internal fun Int.toOffset(): Distance? {
    return if (this > 0) {
        Distance.centimeters(this.toLong())
    } else {
        null
    }
}

/**
 * Car trains and ferries are the only accepted values, with ferries reported as ShipOrHovercraft.
 * Anything else throws, which rejects the enter or exit auto-transport instruction being built.
 */
internal fun InstructionOuterClass.AutoTransport.Type.toAutoTransportType(): AutoTransportType =
    when (this) {
        InstructionOuterClass.AutoTransport.Type.kCartrain -> AutoTransportType.CarTrain
        InstructionOuterClass.AutoTransport.Type.kFerry -> AutoTransportType.ShipOrHovercraft
        else -> throw IllegalArgumentException("Unknown auto transport type $this.")
    }

/**
 * The country name is required. toTextWithPhonetics returns null on a failed conversion, and the
 * elvis turns that null into an IllegalArgumentException. The border crossing, and the instruction
 * holding it, is then rejected rather than carrying a nameless country.
 */
internal fun InstructionOuterClass.BorderCrossing.CountryInfo.toCountry(): Country =
    Country(
        code = isoCountryCode,
        name =
            (
                countryName.toTextWithPhonetics()
                    ?: throw IllegalArgumentException("Country name is missing or invalid")
            ),
    )

/**
 * Both sides go through toCountry, so a name that fails to convert on either country fails the
 * whole border crossing.
 */
internal fun InstructionOuterClass.BorderCrossing.toBorderCrossing(): BorderCrossing =
    BorderCrossing(
        fromCountry = fromCountry.toCountry(),
        toCountry = toCountry.toCountry(),
    )

/**
 * Unknown roundabout types fall back to Default instead of throwing, so the type alone never
 * rejects a roundabout instruction.
 */
internal fun InstructionOuterClass.RoundaboutType.toRoundaboutType(): RoundaboutType =
    when (this) {
        InstructionOuterClass.RoundaboutType.kDefault -> RoundaboutType.Default
        InstructionOuterClass.RoundaboutType.kSmall -> RoundaboutType.Small
        else -> RoundaboutType.Default
    }

/**
 * Only left and right are accepted; any other side throws. toTurnInstruction maps every side road,
 * so one bad side road rejects the whole turn instruction.
 */
internal fun InstructionOuterClass.SideRoad.Side.toRoadSide(): RoadSide =
    when (this) {
        InstructionOuterClass.SideRoad.Side.kLeft -> RoadSide.LEFT
        InstructionOuterClass.SideRoad.Side.kRight -> RoadSide.RIGHT
        else -> throw IllegalArgumentException("Unsupported side road side $this.")
    }

/**
 * The offset is converted directly from centimeters rather than through toOffset, so a zero offset
 * stays a zero Distance instead of becoming null.
 */
internal fun InstructionOuterClass.SideRoad.toSideRoad(): SideRoad =
    SideRoad(
        side = side.toRoadSide(),
        routeOffset = Distance.centimeters(offsetOnRouteInCentimeters),
        drivable = isDrivable,
    )

/**
 * Shows the field set every builder shares. routeOffset and routePath come from centimeters, the
 * maneuver point from nanodegrees, and roads, intersection name and signpost through the
 * null-on-failure helpers. The landmark is read only when present, and the two offsets become null
 * when not positive. borderCrossing is converted here without a hasBorderCrossing check, so both
 * countries must convert for this instruction type to be produced.
 */
internal fun InstructionOuterClass.Instruction.toBorderCrossingInstruction(): BorderCrossingInstruction =
    BorderCrossingInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        borderCrossing = borderCrossing.toBorderCrossing(),
    )

/**
 * Border crossing is optional here and is converted only when hasBorderCrossing() is true. The
 * transport type comes from autoTransport and throws for anything but a car train or ferry,
 * rejecting the instruction.
 */
internal fun InstructionOuterClass.Instruction.toEnterAutoTransportInstruction(): EnterAutoTransportInstruction =
    EnterAutoTransportInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        autoTransportType = autoTransport.type.toAutoTransportType(),
        borderCrossing = if (hasBorderCrossing()) borderCrossing.toBorderCrossing() else null,
    )

/**
 * Reads exactly the same sub-messages as the enter variant; only the resulting instruction class
 * differs.
 */
internal fun InstructionOuterClass.Instruction.toExitAutoTransportInstruction(): ExitAutoTransportInstruction =
    ExitAutoTransportInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        autoTransportType = autoTransport.type.toAutoTransportType(),
        borderCrossing = if (hasBorderCrossing()) borderCrossing.toBorderCrossing() else null,
    )

/**
 * Unknown sides become Undetermined rather than throwing, so arrival and waypoint instructions
 * survive an unrecognized side value.
 */
internal fun Common.ItineraryPointSide.toItineraryPointSide(): ItineraryPointRelativePosition =
    when (this) {
        Common.ItineraryPointSide.kItineraryPointSideLeft -> ItineraryPointRelativePosition.Left
        Common.ItineraryPointSide.kItineraryPointSideRight -> ItineraryPointRelativePosition.Right
        Common.ItineraryPointSide.kItineraryPointSideAhead -> ItineraryPointRelativePosition.Ahead
        else -> ItineraryPointRelativePosition.Undetermined
    }

/**
 * The arrival side comes from itineraryPointSide through the non-throwing mapper; everything else
 * is the shared field set.
 */
internal fun InstructionOuterClass.Instruction.toArrivalInstruction(): ArrivalInstruction =
    ArrivalInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        arrivalSide = itineraryPointSide.toItineraryPointSide(),
    )

/**
 * Carries only the shared field set, with no type-specific data.
 */
internal fun InstructionOuterClass.Instruction.toDepartureInstruction(): DepartureInstruction =
    DepartureInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
    )

/**
 * Same shape as the arrival builder, with the itinerary side stored as waypointSide.
 */
internal fun InstructionOuterClass.Instruction.toWaypointInstruction(): WaypointInstruction =
    WaypointInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        waypointSide = itineraryPointSide.toItineraryPointSide(),
    )

/**
 * All eight quantized angles map one-to-one; any other value throws and rejects whichever
 * instruction asked for the angle.
 */
internal fun InstructionOuterClass.QuantizedAngle.toQuantizedTurnAngle(): QuantizedTurnAngle =
    when (this) {
        InstructionOuterClass.QuantizedAngle.kBack -> QuantizedTurnAngle.Back
        InstructionOuterClass.QuantizedAngle.kStraight -> QuantizedTurnAngle.GoStraight
        InstructionOuterClass.QuantizedAngle.kSlightRight -> QuantizedTurnAngle.SlightRight
        InstructionOuterClass.QuantizedAngle.kRight -> QuantizedTurnAngle.Right
        InstructionOuterClass.QuantizedAngle.kSharpRight -> QuantizedTurnAngle.SharpRight
        InstructionOuterClass.QuantizedAngle.kSlightLeft -> QuantizedTurnAngle.SlightLeft
        InstructionOuterClass.QuantizedAngle.kLeft -> QuantizedTurnAngle.Left
        InstructionOuterClass.QuantizedAngle.kSharpLeft -> QuantizedTurnAngle.SharpLeft
        else -> throw IllegalArgumentException("Unrecognized quantized turn angle: $this.")
    }

/**
 * The off-route angles are collected into a set, so repeats collapse: [Left, Left, Right] gives
 * {Left, Right}. One unrecognized angle in either field throws, rejecting the fork, highway-exit
 * or switch-highway instruction.
 */
internal fun InstructionOuterClass.ManeuverView.toManeuverView(): ManeuverView =
    ManeuverView(
        onRouteAngle = onRouteAngle.toQuantizedTurnAngle(),
        offRouteAngles = offRouteAnglesList.map { it.toQuantizedTurnAngle() }.toSet(),
    )

/**
 * turnAngle keeps the exact angle in degrees while quantizedTurnAngle holds the bucketed one; both
 * come from the roundabout sub-message. exitNumber is passed through unchanged, and the roundabout
 * type never throws.
 */
internal fun InstructionOuterClass.Instruction.toRoundaboutInstruction(): RoundaboutInstruction =
    RoundaboutInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        turnAngle = Angle.degrees(roundabout.angleInDegrees),
        exitNumber = roundabout.exitNumber,
        quantizedTurnAngle = roundabout.turnAngle.toQuantizedTurnAngle(),
        roundaboutType = roundabout.roundaboutType.toRoundaboutType(),
    )

/**
 * Reads the angle, exit number and quantized angle from the roundabout nested inside
 * exitRoundabout rather than from the top-level roundabout. combineWithNext is fixed to false, and
 * no roundabout type is set.
 */
internal fun InstructionOuterClass.Instruction.toExitRoundaboutInstruction(): ExitRoundaboutInstruction =
    ExitRoundaboutInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        turnAngle = Angle.degrees(exitRoundabout.roundabout.angleInDegrees),
        exitNumber = exitRoundabout.roundabout.exitNumber,
        quantizedTurnAngle = exitRoundabout.roundabout.turnAngle.toQuantizedTurnAngle(),
    )

/**
 * Eight directions map one-to-one; any other value throws and rejects the turn or mandatory-turn
 * instruction.
 */
internal fun InstructionOuterClass.TurnDirection.toTurnDirection(): TurnDirection =
    when (this) {
        InstructionOuterClass.TurnDirection.kTurnDirectionGoStraight -> TurnDirection.GoStraight
        InstructionOuterClass.TurnDirection.kTurnDirectionBearRight -> TurnDirection.BearRight
        InstructionOuterClass.TurnDirection.kTurnDirectionTurnRight -> TurnDirection.TurnRight
        InstructionOuterClass.TurnDirection.kTurnDirectionSharpRight -> TurnDirection.SharpRight
        InstructionOuterClass.TurnDirection.kTurnDirectionBearLeft -> TurnDirection.BearLeft
        InstructionOuterClass.TurnDirection.kTurnDirectionTurnLeft -> TurnDirection.TurnLeft
        InstructionOuterClass.TurnDirection.kTurnDirectionSharpLeft -> TurnDirection.SharpLeft
        InstructionOuterClass.TurnDirection.kTurnDirectionTurnAround -> TurnDirection.TurnAround
        else -> throw IllegalArgumentException("Unexpected turn direction $this.")
    }

/**
 * Exact angle and direction both come from the turn sub-message. Each side road goes through
 * toSideRoad, where an unmapped side throws.
 */
internal fun InstructionOuterClass.Instruction.toTurnInstruction(): TurnInstruction =
    TurnInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        turnAngle = Angle.degrees(turn.turnAngleInDegrees),
        turnDirection = turn.direction.toTurnDirection(),
        sideRoads = sideRoads.sideRoadsList.map { it.toSideRoad() },
    )

/**
 * Shared field set with combineWithNext fixed to false and no type-specific data.
 */
internal fun InstructionOuterClass.Instruction.toTurnAroundWhenPossibleInstruction(): TurnAroundWhenPossibleInstruction =
    TurnAroundWhenPossibleInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
    )

/**
 * Uses the same turn sub-message as toTurnInstruction but carries no side roads and fixes
 * combineWithNext to false.
 */
internal fun InstructionOuterClass.Instruction.toMandatoryTurnInstruction(): MandatoryTurnInstruction =
    MandatoryTurnInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        turnAngle = Angle.degrees(turn.turnAngleInDegrees),
        turnDirection = turn.direction.toTurnDirection(),
    )

/**
 * Left, right and middle are the only accepted fork directions; others throw.
 */
internal fun InstructionOuterClass.ForkDirection.toForkDirection(): ForkDirection =
    when (this) {
        InstructionOuterClass.ForkDirection.kForkDirectionRight -> ForkDirection.Right
        InstructionOuterClass.ForkDirection.kForkDirectionLeft -> ForkDirection.Left
        InstructionOuterClass.ForkDirection.kForkDirectionMiddle -> ForkDirection.Middle
        else -> throw IllegalArgumentException("Unexpected fork direction $this.")
    }

/**
 * Both the fork direction and the maneuver view must convert; a failure in either rejects the fork
 * instruction.
 */
internal fun InstructionOuterClass.Instruction.toForkInstruction(): ForkInstruction =
    ForkInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        forkDirection = fork.direction.toForkDirection(),
        maneuverView = maneuverView.toManeuverView(),
    )

/**
 * Maps the three exit directions onto ExitDirectionNew; other values throw.
 */
internal fun InstructionOuterClass.ExitDirection.toExitDirection(): ExitDirectionNew =
    when (this) {
        InstructionOuterClass.ExitDirection.kExitDirectionRight -> ExitDirectionNew.Right
        InstructionOuterClass.ExitDirection.kExitDirectionLeft -> ExitDirectionNew.Left
        InstructionOuterClass.ExitDirection.kExitDirectionMiddle -> ExitDirectionNew.Middle
        else -> throw IllegalArgumentException("Unexpected exit direction $this.")
    }

/**
 * The exit direction and the maneuver view are both required, so an unmapped value in either
 * rejects the instruction.
 */
internal fun InstructionOuterClass.Instruction.toExitHighwayInstruction(): ExitHighwayInstruction =
    ExitHighwayInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        exitDirectionNew = exit.direction.toExitDirection(),
        maneuverView = maneuverView.toManeuverView(),
    )

/**
 * Switch-highway directions map onto the same ExitDirectionNew values as highway exits, so both
 * instruction types expose one direction type.
 */
internal fun InstructionOuterClass.SwitchHighway.Direction.toExitDirection(): ExitDirectionNew =
    when (this) {
        InstructionOuterClass.SwitchHighway.Direction.kRight -> ExitDirectionNew.Right
        InstructionOuterClass.SwitchHighway.Direction.kLeft -> ExitDirectionNew.Left
        InstructionOuterClass.SwitchHighway.Direction.kMiddle -> ExitDirectionNew.Middle
        else -> throw IllegalArgumentException("Unexpected exit direction $this.")
    }

/**
 * Same shape as toExitHighwayInstruction, with the direction read from switchHighway instead of
 * exit.
 */
internal fun InstructionOuterClass.Instruction.toSwitchHighwayInstruction(): SwitchHighwayInstruction =
    SwitchHighwayInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        exitDirectionNew = switchHighway.direction.toExitDirection(),
        maneuverView = maneuverView.toManeuverView(),
    )

/**
 * Only left-lane and right-lane merges are accepted; others throw.
 */
internal fun InstructionOuterClass.Merge.Side.toMergeSide(): MergeSide =
    when (this) {
        InstructionOuterClass.Merge.Side.kToLeftLane -> MergeSide.TO_LEFT_LANE
        InstructionOuterClass.Merge.Side.kToRightLane -> MergeSide.TO_RIGHT_LANE
        else -> throw IllegalArgumentException("Unexpected merge side $this.")
    }

/**
 * The merge side is required and combineWithNext is fixed to false.
 */
internal fun InstructionOuterClass.Instruction.toMergeInstruction(): MergeInstruction =
    MergeInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        mergeSide = merge.side.toMergeSide(),
    )

/**
 * The same left and right source values become different CarpoolLaneDirection values depending on
 * the mapper. EnterHov left gives EnterOnLeft here, while ExitHov left in the next function gives
 * ExitOnLeft.
 */
internal fun InstructionOuterClass.EnterHov.Direction.toCarpoolLaneDirection(): CarpoolLaneDirection =
    when (this) {
        InstructionOuterClass.EnterHov.Direction.kLeft -> CarpoolLaneDirection.EnterOnLeft
        InstructionOuterClass.EnterHov.Direction.kRight -> CarpoolLaneDirection.EnterOnRight
        else -> throw IllegalArgumentException("Unexpected Enter Carpool Lane direction $this.")
    }

/**
 * Exit counterpart of the enter mapper; other values throw.
 */
internal fun InstructionOuterClass.ExitHov.Direction.toCarpoolLaneDirection(): CarpoolLaneDirection =
    when (this) {
        InstructionOuterClass.ExitHov.Direction.kLeft -> CarpoolLaneDirection.ExitOnLeft
        InstructionOuterClass.ExitHov.Direction.kRight -> CarpoolLaneDirection.ExitOnRight
        else -> throw IllegalArgumentException("Unexpected Exit Carpool Lane direction $this.")
    }

/**
 * The direction comes from enterHov and combineWithNext is fixed to false.
 */
internal fun InstructionOuterClass.Instruction.toEnterCarpoolLaneInstruction(): EnterCarpoolLaneInstruction =
    EnterCarpoolLaneInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        carpoolLaneDirection = enterHov.direction.toCarpoolLaneDirection(),
    )

/**
 * The direction comes from exitHov and combineWithNext is fixed to false.
 */
internal fun InstructionOuterClass.Instruction.toExitCarpoolLaneInstruction(): ExitCarpoolLaneInstruction =
    ExitCarpoolLaneInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
        carpoolLaneDirection = exitHov.direction.toCarpoolLaneDirection(),
    )

/**
 * There is no else branch: the when names every constant, UNRECOGNIZED included, which Kotlin
 * requires for an exhaustive when-expression. A new constant in the source enum therefore stops
 * compilation until it is mapped here. Only UNRECOGNIZED throws.
 */
internal fun InstructionOuterClass.Tollgate.TollPaymentType.toTollgatePaymentType(): TollgatePaymentType =
    when (this) {
        InstructionOuterClass.Tollgate.TollPaymentType.kCashBillsOnly -> TollgatePaymentType.CashBillsOnly
        InstructionOuterClass.Tollgate.TollPaymentType.kCashCoinsAndBills -> TollgatePaymentType.CashCoinsAndBills
        InstructionOuterClass.Tollgate.TollPaymentType.kCashCoinsOnly -> TollgatePaymentType.CashCoinsOnly
        InstructionOuterClass.Tollgate.TollPaymentType.kCashExactChange -> TollgatePaymentType.CashExactChange
        InstructionOuterClass.Tollgate.TollPaymentType.kCreditCard -> TollgatePaymentType.CreditCard
        InstructionOuterClass.Tollgate.TollPaymentType.kDebitCard -> TollgatePaymentType.DebitCard
        InstructionOuterClass.Tollgate.TollPaymentType.kTravelCard -> TollgatePaymentType.TravelCard
        InstructionOuterClass.Tollgate.TollPaymentType.kETC -> TollgatePaymentType.Etc
        InstructionOuterClass.Tollgate.TollPaymentType.kETCTransponder -> TollgatePaymentType.EtcTransponder
        InstructionOuterClass.Tollgate.TollPaymentType.kETCVideoCamera -> TollgatePaymentType.EtcVideoCamera
        InstructionOuterClass.Tollgate.TollPaymentType.kSubscription -> TollgatePaymentType.Subscription
        InstructionOuterClass.Tollgate.TollPaymentType.UNRECOGNIZED -> throw IllegalArgumentException("Unexpected tollgate payment type $this.")
    }

/**
 * The tollgate name is optional and goes through the null-on-failure text helper. Payment types
 * are collected into a set, so duplicates collapse, and one UNRECOGNIZED type throws and rejects
 * the whole instruction.
 */
internal fun InstructionOuterClass.Instruction.toTollgateInstruction(): TollgateInstruction =
    TollgateInstruction(
        routeOffset = Distance.centimeters(offsetAlongRouteInCentimeters),
        maneuverPoint = maneuverPoint.toGeoPoint(),
        drivingSide = drivingSide.toDrivingSide(),
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad.toRoad(),
        nextSignificantRoad = nextSignificantRoad.toRoad(),
        routePath = routePath.routePointsList.map { it.toInstructionPoint() },
        intersectionName = intersectionNameWithPhonetic.toTextWithPhonetics(),
        signpost = signpost.toSignpost(),
        landmark = if (hasLandmark()) landmark.toLandmark() else null,
        tollgateName = tollgate.tollgateName?.toTextWithPhonetics(),
        paymentTypes = tollgate.tollPaymentTypesList.map { it.toTollgatePaymentType() }.toSet(),
        sideStreetOffset = sideStreetOffsetInCentimeters.toOffset(),
        trafficLightOffset = trafficLightOffsetInCentimeters.toOffset(),
    )

/**
 * Dispatches on type to one of eighteen builders, and any other type throws into the same catch.
 * Only IllegalArgumentException is caught: it is logged at WARN and turned into null, so a caller
 * converting a list can skip failed instructions. Other exception types propagate to the caller.
 */
internal fun InstructionOuterClass.Instruction.convertInstructions(): Instruction? {
    return try {
        // Each branch returns a different Instruction subtype, and the when's value is the
        // function's result.
        when (type) {
            InstructionOuterClass.InstructionType.kInstructionTypeArrival -> toArrivalInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeWaypoint -> toWaypointInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeRoundabout -> toRoundaboutInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeExitRoundabout -> toExitRoundaboutInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeTurn -> toTurnInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeTurnAroundWhenPossible -> toTurnAroundWhenPossibleInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeObligatoryTurn -> toMandatoryTurnInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeFork -> toForkInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeExit -> toExitHighwayInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeSwitchHighway -> toSwitchHighwayInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeMerge -> toMergeInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeBorderCrossing -> toBorderCrossingInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeEntryAutoTransport -> toEnterAutoTransportInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeExitAutoTransport -> toExitAutoTransportInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeEnterHov -> toEnterCarpoolLaneInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeExitHov -> toExitCarpoolLaneInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeTollgate -> toTollgateInstruction()
            InstructionOuterClass.InstructionType.kInstructionTypeDeparture -> toDepartureInstruction()
            else -> throw IllegalArgumentException("Unexpected instruction type ${type}.")
        }
    } catch (exception: IllegalArgumentException) {
        // Logged at WARN rather than VERBOSE because here a whole instruction is lost, not just
        // one optional field.
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.WARN,
                "Failed to convert instruction: ${exception.message}",
                null,
            )
        }
        null
    }
}
