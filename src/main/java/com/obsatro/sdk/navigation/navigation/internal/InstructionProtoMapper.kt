/*
 * Converts route instructions and their parts both ways between the SDK's domain types and the
 * generated Instructions protobuf messages. The fromProto readers build a domain object field by
 * field and turn an optional message field into null when its has-check is false. The toProto
 * writers fill a fresh builder inside apply and set an optional field only when the domain value
 * is non-null, so an absent value stays unset and reads back as null. Readers and writers both
 * call the small helpers further down for roads, text with phonetics, signposts, announcements,
 * route points, driving side, landmarks and quantized turn angles. Every enum mapping throws
 * IllegalArgumentException on a value it does not list, which aborts the whole instruction being
 * converted, and the InstructionProtoMapper object at the end only forwards to these functions.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.IconReference
import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.ManeuverViewKt
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.PhoneticString
import com.obsatro.sdk.routing.route.instruction.Phonetics
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.RoadType
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.ExitCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.common.BorderCrossing
import com.obsatro.sdk.routing.route.instruction.common.Country
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection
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
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
import java.util.Locale

/**
 * Reads an arrival instruction: the arrival side through a four-way mapping, plus the route stop,
 * both significant roads, intersection name, signpost, landmark and both offsets, each optional.
 * It sets no announcements or combineWithNext, and the id is rebuilt from its stored raw value
 * through UniqueIdCache.
 */
internal fun fromProtoArrivalInstruction(it: Instructions.ArrivalInstruction): ArrivalInstruction =
    ArrivalInstruction(
        arrivalSide = when (it.arrivalSide) {
            // kPositionUndetermined is a valid value that maps to Undetermined; only a constant
            // outside these four reaches the else branch and throws.
            Instructions.ItineraryPointRelativePosition.kPositionUndetermined -> ItineraryPointRelativePosition.Undetermined
            Instructions.ItineraryPointRelativePosition.kPositionLeft -> ItineraryPointRelativePosition.Left
            Instructions.ItineraryPointRelativePosition.kPositionRight -> ItineraryPointRelativePosition.Right
            Instructions.ItineraryPointRelativePosition.kPositionAhead -> ItineraryPointRelativePosition.Ahead
            else -> throw IllegalArgumentException("Unknown ItineraryPointRelativePositionProto value")
        },
        routeStop = if (it.hasRouteStop()) {
            // The route stop is converted by ChargingInformationMapper, which is called only when
            // the message actually holds a route stop.
            ChargingInformationMapper.toRouteStop(it.routeStop)
        } else {
            null
        },
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            // A protobuf getter for an unset message field returns the default instance rather
            // than null, so this has-check is what lets an absent road come back as null instead
            // of an empty Road.
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            // The next road follows the same rule, independent of the previous one, so either,
            // both or neither may be null.
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            // The intersection name, when present, is converted by toTextWithPhonetics, which
            // turns its stored language tags back into locales.
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            // The signpost reader handles each of its own four parts as optional as well, so a
            // present signpost may still have every part null.
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            // toLandmark throws on an unlisted constant, and that exception escapes this reader,
            // so one bad landmark fails the whole arrival instruction.
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            // Scalar offsets need their has-check too: without it an unset offset would read as
            // the field's default and come back as a Distance instead of null.
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            // The traffic light offset is read in meters, the same unit the writers store through
            // inMeters.
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
    )

/**
 * Writes a domain Landmark as its proto constant, one to one over eight values. toLandmark lists
 * the same eight in reverse, so any landmark written here reads back unchanged.
 */
internal fun toProtoLandmark(landmark: Landmark): Instructions.Landmark = when (landmark) {
    Landmark.EndOfRoad -> Instructions.Landmark.kEndOfRoad
    Landmark.AtTrafficLight -> Instructions.Landmark.kAtTrafficLight
    Landmark.OntoBridge -> Instructions.Landmark.kOntoBridge
    Landmark.OnBridge -> Instructions.Landmark.kOnBridge
    Landmark.AfterBridge -> Instructions.Landmark.kAfterBridge
    Landmark.IntoTunnel -> Instructions.Landmark.kIntoTunnel
    Landmark.InsideTunnel -> Instructions.Landmark.kInsideTunnel
    Landmark.AfterTunnel -> Instructions.Landmark.kAfterTunnel
    else -> throw IllegalArgumentException("Unknown Landmark value")
}

/**
 * Writes one of eight turn directions; toProtoTurnInstruction uses it. Any other direction throws
 * IllegalArgumentException, which stops the write of the instruction holding it.
 */
internal fun toProtoTurnDirection(turnDirection: TurnDirection): Instructions.TurnDirection =
    when (turnDirection) {
        TurnDirection.BearLeft -> Instructions.TurnDirection.kBearLeft
        TurnDirection.BearRight -> Instructions.TurnDirection.kBearRight
        TurnDirection.GoStraight -> Instructions.TurnDirection.kGoStraight
        TurnDirection.TurnAround -> Instructions.TurnDirection.kTurnAround
        TurnDirection.TurnLeft -> Instructions.TurnDirection.kTurnLeft
        TurnDirection.TurnRight -> Instructions.TurnDirection.kTurnRight
        TurnDirection.SharpLeft -> Instructions.TurnDirection.kSharpLeft
        TurnDirection.SharpRight -> Instructions.TurnDirection.kSharpRight
        else -> throw IllegalArgumentException("Unknown TurnDirection value")
    }

/**
 * Reads a border crossing instruction. The two countries are read without a has-check, so their
 * messages are taken as present; each name goes through toTextWithPhonetics. Unlike the arrival
 * reader, it carries announcements and combineWithNext across.
 */
internal fun fromProtoBorderCrossingInstruction(it: Instructions.BorderCrossingInstruction): BorderCrossingInstruction =
    BorderCrossingInstruction(
        borderCrossing = BorderCrossing(
            fromCountry = Country(
                code = it.borderCrossing.fromCountry.code,
                name = it.borderCrossing.fromCountry.name.toTextWithPhonetics(),
            ),
            toCountry = Country(
                code = it.borderCrossing.toCountry.code,
                name = it.borderCrossing.toCountry.name.toTextWithPhonetics(),
            ),
        ),
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        combineWithNext = it.combineWithNext,
        announcements = it.announcementsList.map(Instructions.Announcement::toAnnouncement),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            // Significant roads, the intersection name, signpost, landmark and offsets follow the
            // same has-check rule here as in the arrival reader.
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
    )

/**
 * Reads a departure instruction from the common fields alone, with no enum of its own, so any
 * exception comes only from the helpers it calls, such as toDrivingSide, toRoad or toLandmark.
 */
internal fun fromProtoDepartureInstruction(it: Instructions.DepartureInstruction): DepartureInstruction =
    DepartureInstruction(
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        combineWithNext = it.combineWithNext,
        announcements = it.announcementsList.map(Instructions.Announcement::toAnnouncement),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            // Because toRoad maps road types, an unknown road type inside the next road also fails
            // this whole departure instruction.
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
    )

/**
 * Reads an enter-carpool-lane instruction. Its direction mapping accepts all four constants, the
 * two exit ones included, exactly as fromProtoExitCarpoolLaneInstruction does; any other constant
 * throws.
 */
internal fun fromProtoEnterCarpoolLaneInstruction(it: Instructions.EnterCarpoolLaneInstruction): EnterCarpoolLaneInstruction =
    EnterCarpoolLaneInstruction(
        carpoolLaneDirection = when (it.carpoolLaneDirection) {
            // Each constant maps to the domain value of the same name, so kEnterOnLeft gives
            // CarpoolLaneDirection.EnterOnLeft.
            Instructions.CarpoolLaneDirection.kEnterOnLeft -> CarpoolLaneDirection.EnterOnLeft
            Instructions.CarpoolLaneDirection.kEnterOnRight -> CarpoolLaneDirection.EnterOnRight
            Instructions.CarpoolLaneDirection.kExitOnLeft -> CarpoolLaneDirection.ExitOnLeft
            Instructions.CarpoolLaneDirection.kExitOnRight -> CarpoolLaneDirection.ExitOnRight
            else -> throw IllegalArgumentException("Unknown CarpoolLaneSectionsProtos.Direction value")
        },
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        combineWithNext = it.combineWithNext,
        announcements = it.announcementsList.map(Instructions.Announcement::toAnnouncement),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
    )

/**
 * Reads an exit-carpool-lane instruction with the same four-way direction mapping and the same
 * common fields as the enter reader; only the resulting type differs.
 */
internal fun fromProtoExitCarpoolLaneInstruction(it: Instructions.ExitCarpoolLaneInstruction): ExitCarpoolLaneInstruction =
    ExitCarpoolLaneInstruction(
        carpoolLaneDirection = when (it.carpoolLaneDirection) {
            // The mapping here is identical to the enter reader's, so a direction constant reads
            // the same whichever of the two instruction types holds it.
            Instructions.CarpoolLaneDirection.kEnterOnLeft -> CarpoolLaneDirection.EnterOnLeft
            Instructions.CarpoolLaneDirection.kEnterOnRight -> CarpoolLaneDirection.EnterOnRight
            Instructions.CarpoolLaneDirection.kExitOnLeft -> CarpoolLaneDirection.ExitOnLeft
            Instructions.CarpoolLaneDirection.kExitOnRight -> CarpoolLaneDirection.ExitOnRight
            else -> throw IllegalArgumentException("Unknown CarpoolLaneSectionsProtos.Direction value")
        },
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        combineWithNext = it.combineWithNext,
        announcements = it.announcementsList.map(Instructions.Announcement::toAnnouncement),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
    )

/**
 * Reads an exit-highway instruction with an optional maneuver view and no announcements or
 * combineWithNext. The exit direction takes two steps, proto to ExitDirection and then to
 * ExitDirectionNew, so kExitLeft gives ExitDirection.LEFT and then ExitDirectionNew.Left.
 */
internal fun fromProtoExitHighwayInstruction(it: Instructions.ExitHighwayInstruction): ExitHighwayInstruction =
    ExitHighwayInstruction(
        exitDirectionNew = when (it.exitDirection) {
            // Only kExitLeft and kExitRight are accepted; any other constant throws before the
            // second step runs.
            Instructions.ExitDirection.kExitLeft -> ExitDirection.LEFT
            Instructions.ExitDirection.kExitRight -> ExitDirection.RIGHT
            else -> throw IllegalArgumentException("Unknown ExitSectionsProtos.Direction value")
        }.let {
            // Inside this let, it is the ExitDirection just produced and shadows the proto
            // message. The when has no else, which the compiler accepts only because LEFT and
            // RIGHT cover every ExitDirection value.
            when (it) {
                ExitDirection.LEFT -> ExitDirectionNew.Left
                ExitDirection.RIGHT -> ExitDirectionNew.Right
            }
        },
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
        maneuverView = if (it.hasManeuverView()) {
            // When present, the maneuver view's angles are read by fromProtoManeuverView, which
            // throws on an unknown angle constant.
            fromProtoManeuverView(it.maneuverView)
        } else {
            null
        },
    )

/**
 * Reads a fork instruction: a left or right fork direction, the common fields and an optional
 * maneuver view, with no announcements or combineWithNext, the same field set as the exit-highway
 * reader.
 */
internal fun fromProtoForkInstruction(it: Instructions.ForkInstruction): ForkInstruction =
    ForkInstruction(
        forkDirection = when (it.forkDirection) {
            // Only the two fork constants are accepted; anything else throws and fails the whole
            // fork instruction.
            Instructions.ForkDirection.kForkLeft -> ForkDirection.Left
            Instructions.ForkDirection.kForkRight -> ForkDirection.Right
            else -> throw IllegalArgumentException("Unknown ForkSectionsProtos.Direction value")
        },
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
        maneuverView = if (it.hasManeuverView()) {
            // Fork instructions carry the same optional maneuver view as exit-highway
            // instructions, read by the same helper.
            fromProtoManeuverView(it.maneuverView)
        } else {
            null
        },
    )

/**
 * Reads a mandatory turn instruction: the turn angle through Angle.degrees, the direction through
 * an eight-way mapping, and also announcements and combineWithNext with the common fields.
 */
internal fun fromProtoMandatoryTurnInstruction(it: Instructions.MandatoryTurnInstruction): MandatoryTurnInstruction =
    MandatoryTurnInstruction(
        turnAngle = Angle.degrees(it.turnAngle),
        turnDirection = when (it.turnDirection) {
            // Only these eight directions come back, the ones toProtoTurnDirection writes.
            Instructions.TurnDirection.kTurnLeft -> TurnDirection.TurnLeft
            // Each constant maps to its same-named TurnDirection, so kTurnRight gives
            // TurnDirection.TurnRight.
            Instructions.TurnDirection.kTurnRight -> TurnDirection.TurnRight
            Instructions.TurnDirection.kGoStraight -> TurnDirection.GoStraight
            Instructions.TurnDirection.kTurnAround -> TurnDirection.TurnAround
            Instructions.TurnDirection.kSharpLeft -> TurnDirection.SharpLeft
            Instructions.TurnDirection.kSharpRight -> TurnDirection.SharpRight
            Instructions.TurnDirection.kBearLeft -> TurnDirection.BearLeft
            Instructions.TurnDirection.kBearRight -> TurnDirection.BearRight
            else -> throw IllegalArgumentException("Unknown TurnSectionsProtos.Direction value")
        },
        routeOffset = Distance.meters(it.routeOffset),
        maneuverPoint = it.maneuverPoint.toGeoPoint(),
        drivingSide = it.drivingSide.toDrivingSide(),
        combineWithNext = it.combineWithNext,
        announcements = it.announcementsList.map(Instructions.Announcement::toAnnouncement),
        previousSignificantRoad = if (it.hasPreviousSignificantRoad()) {
            it.previousSignificantRoad.toRoad()
        } else {
            null
        },
        nextSignificantRoad = if (it.hasNextSignificantRoad()) {
            it.nextSignificantRoad.toRoad()
        } else {
            null
        },
        routePath = it.routePathList.map(Instructions.InstructionPoint::toInstructionPoint),
        intersectionName = if (it.hasIntersectionName()) {
            it.intersectionName.toTextWithPhonetics()
        } else {
            null
        },
        signpost = if (it.hasSignpost()) {
            fromProtoSignpost(it.signpost)
        } else {
            null
        },
        landmark = if (it.hasLandmark()) {
            it.landmark.toLandmark()
        } else {
            null
        },
        sideStreetOffset = if (it.hasSideStreetOffset()) {
            Distance.meters(it.sideStreetOffset)
        } else {
            null
        },
        trafficLightOffset = if (it.hasTrafficLightOffset()) {
            Distance.meters(it.trafficLightOffset)
        } else {
            null
        },
        id = UniqueIdCache.getUniqueId(it.id),
    )

/**
 * Writes a switch-highway instruction into a fresh builder. Required fields are set directly; each
 * nullable field is set only when non-null, so an absent value leaves its proto field unset and a
 * reader's has-check turns it back into null.
 */
internal fun toProtoSwitchHighwayInstruction(it: SwitchHighwayInstruction) =
    Instructions.SwitchHighwayInstruction.newBuilder().apply {
        // Any ExitDirection other than LEFT or RIGHT throws IllegalArgumentException, so nothing
        // is built.
        exitDirection = when (it.exitDirection) {
            ExitDirection.LEFT -> Instructions.ExitDirection.kExitLeft
            ExitDirection.RIGHT -> Instructions.ExitDirection.kExitRight
            else -> throw IllegalArgumentException("Unknown ExitDirection value")
        }
        // Offsets are stored as plain meters; readers turn them back with Distance.meters.
        routeOffset = it.routeOffset.inMeters()
        maneuverPoint = it.maneuverPoint.toProtoGeoPoint()
        // toProtoDrivingSide throws for anything but LEFT or RIGHT.
        drivingSide = it.drivingSide.toProtoDrivingSide()
        combineWithNext = it.combineWithNext
        // addAll appends in list order, and readers map the repeated fields in that same order, so
        // announcements and route points keep their order across a write and a read.
        addAllAnnouncements(it.announcements.map(Announcement::toProtoAnnouncement))
        addAllRoutePath(it.routePath.map(InstructionPoint::toProtoInstructionPoint))
        // Only the raw id value is stored; readers rebuild the id object from it through
        // UniqueIdCache.
        id = it.id.value
        it.previousSignificantRoad?.let { road -> previousSignificantRoad = road.toProtoRoad() }
        it.nextSignificantRoad?.let { road -> nextSignificantRoad = road.toProtoRoad() }
        // The lambda parameter is named intersectionName and shadows the builder property, so the
        // assignment needs this to reach the builder, which stays the receiver inside let.
        it.intersectionName?.let { intersectionName ->
            this.intersectionName = intersectionName.toProtoTextWithPhonetics()
        }
        it.signpost?.let { signPost -> this.signpost = signPost.toProtoSignpost() }
        // toProtoLandmark throws for a landmark outside its eight values, which aborts the whole
        // write.
        it.landmark?.let { landmark -> this.landmark = toProtoLandmark(landmark) }
        it.sideStreetOffset?.let { offset -> sideStreetOffset = offset.inMeters() }
        it.trafficLightOffset?.let { offset -> trafficLightOffset = offset.inMeters() }
        // Of the writers here, only this one carries a maneuver view; toProtoManeuverView writes
        // both angle fields and sets isRoundabout to false.
        it.maneuverView?.let { view -> maneuverView = view.toProtoManeuverView() }
    }.build()

/**
 * Writes a turn instruction. Inside each let, it is the non-null value being written and shadows
 * the function parameter, and a bare target such as previousSignificantRoad is the builder's
 * property because the builder is the receiver of apply.
 */
internal fun toProtoTurnInstruction(it: TurnInstruction) =
    Instructions.TurnInstruction.newBuilder().apply {
        // The angle is stored in degrees; the mandatory turn reader rebuilds its angle from
        // degrees with Angle.degrees.
        turnAngle = it.turnAngle.inDegrees()
        turnDirection = toProtoTurnDirection(it.turnDirection)
        routeOffset = it.routeOffset.inMeters()
        maneuverPoint = it.maneuverPoint.toProtoGeoPoint()
        drivingSide = it.drivingSide.toProtoDrivingSide()
        combineWithNext = it.combineWithNext
        addAllAnnouncements(it.announcements.map(Announcement::toProtoAnnouncement))
        addAllRoutePath(it.routePath.map(InstructionPoint::toProtoInstructionPoint))
        id = it.id.value
        // The parameter it is shadowed from here on, so each let body reads only its own non-null
        // value, never the instruction itself.
        it.previousSignificantRoad?.let { previousSignificantRoad = it.toProtoRoad() }
        it.nextSignificantRoad?.let { nextSignificantRoad = it.toProtoRoad() }
        it.intersectionName?.let { intersectionName = it.toProtoTextWithPhonetics() }
        it.signpost?.let { signpost = it.toProtoSignpost() }
        it.landmark?.let { landmark = toProtoLandmark(it) }
        it.sideStreetOffset?.let { sideStreetOffset = it.inMeters() }
        it.trafficLightOffset?.let { trafficLightOffset = it.inMeters() }
    }.build()

/**
 * Writes a waypoint instruction: the side through a four-way mapping, the common fields without
 * combineWithNext, and an optional route stop.
 */
internal fun toProtoWaypointInstruction(it: WaypointInstruction) =
    Instructions.WaypointInstruction.newBuilder().apply {
        // All four positions, Undetermined included, have a proto constant; any other value
        // throws.
        waypointSide = when (it.waypointSide) {
            ItineraryPointRelativePosition.Undetermined -> Instructions.ItineraryPointRelativePosition.kPositionUndetermined
            ItineraryPointRelativePosition.Left -> Instructions.ItineraryPointRelativePosition.kPositionLeft
            ItineraryPointRelativePosition.Right -> Instructions.ItineraryPointRelativePosition.kPositionRight
            ItineraryPointRelativePosition.Ahead -> Instructions.ItineraryPointRelativePosition.kPositionAhead
            else -> throw IllegalArgumentException("Unknown ItineraryPointRelativePosition value")
        }
        // From here the fields match the other writers, except that combineWithNext is not
        // written.
        routeOffset = it.routeOffset.inMeters()
        maneuverPoint = it.maneuverPoint.toProtoGeoPoint()
        drivingSide = it.drivingSide.toProtoDrivingSide()
        addAllAnnouncements(it.announcements.map(Announcement::toProtoAnnouncement))
        addAllRoutePath(it.routePath.map(InstructionPoint::toProtoInstructionPoint))
        id = it.id.value
        it.previousSignificantRoad?.let { previousSignificantRoad = it.toProtoRoad() }
        it.nextSignificantRoad?.let { nextSignificantRoad = it.toProtoRoad() }
        it.intersectionName?.let { intersectionName = it.toProtoTextWithPhonetics() }
        it.signpost?.let { signpost = it.toProtoSignpost() }
        it.landmark?.let { landmark = toProtoLandmark(it) }
        it.sideStreetOffset?.let { sideStreetOffset = it.inMeters() }
        it.trafficLightOffset?.let { trafficLightOffset = it.inMeters() }
        // The result of ChargingInformationMapper.fromProtoRouteStop is assigned to the builder's
        // routeStop, so that call produces the proto route stop.
        it.routeStop?.let { routeStop = ChargingInformationMapper.fromProtoRouteStop(it) }
    }.build()

/**
 * Writes a tollgate instruction: each payment type through an eleven-way mapping, the common
 * fields, and the optional tollgate name as text with phonetics.
 */
internal fun toProtoTollgateInstruction(it: TollgateInstruction) =
    Instructions.TollgateInstruction.newBuilder().apply {
        // Payment types are mapped in list order and appended together: an empty list writes none,
        // duplicates are kept, and one unknown type throws and stops the whole write.
        addAllPaymentTypes(
            it.paymentTypes.map { paymentTypes ->
                when (paymentTypes) {
                    TollgatePaymentType.CashCoinsAndBills -> Instructions.TollgatePaymentType.kCashCoinsAndBills
                    TollgatePaymentType.CashBillsOnly -> Instructions.TollgatePaymentType.kCashBillsOnly
                    TollgatePaymentType.CashCoinsOnly -> Instructions.TollgatePaymentType.kCashCoinsOnly
                    TollgatePaymentType.CashExactChange -> Instructions.TollgatePaymentType.kCashExactChange
                    TollgatePaymentType.CreditCard -> Instructions.TollgatePaymentType.kCreditCard
                    TollgatePaymentType.DebitCard -> Instructions.TollgatePaymentType.kDebitCard
                    TollgatePaymentType.TravelCard -> Instructions.TollgatePaymentType.kTravelCard
                    TollgatePaymentType.Etc -> Instructions.TollgatePaymentType.kEtc
                    TollgatePaymentType.EtcTransponder -> Instructions.TollgatePaymentType.kEtcTransponder
                    TollgatePaymentType.EtcVideoCamera -> Instructions.TollgatePaymentType.kEtcVideoCamera
                    TollgatePaymentType.Subscription -> Instructions.TollgatePaymentType.kSubscription
                    else -> throw IllegalArgumentException("Unknown TollgatePaymentType value")
                }
            },
        )
        // The common fields are written in the same way and with the same null rules as in
        // toProtoSwitchHighwayInstruction.
        routeOffset = it.routeOffset.inMeters()
        maneuverPoint = it.maneuverPoint.toProtoGeoPoint()
        drivingSide = it.drivingSide.toProtoDrivingSide()
        combineWithNext = it.combineWithNext
        addAllAnnouncements(it.announcements.map(Announcement::toProtoAnnouncement))
        addAllRoutePath(it.routePath.map(InstructionPoint::toProtoInstructionPoint))
        id = it.id.value
        it.previousSignificantRoad?.let { road -> previousSignificantRoad = road.toProtoRoad() }
        it.nextSignificantRoad?.let { road -> nextSignificantRoad = road.toProtoRoad() }
        it.intersectionName?.let { intersectionName = it.toProtoTextWithPhonetics() }
        it.signpost?.let { signpost = it.toProtoSignpost() }
        it.landmark?.let { landmark = toProtoLandmark(it) }
        it.sideStreetOffset?.let { sideStreetOffset = it.inMeters() }
        it.trafficLightOffset?.let { trafficLightOffset = it.inMeters() }
        // The tollgate name is written only when non-null, its language stored as a language tag
        // by toProtoTextWithPhonetics.
        it.tollgateName?.let { tollgateName = it.toProtoTextWithPhonetics() }
    }.build()

/**
 * Writes a turn-around-when-possible instruction: just the common fields, announcements and
 * combineWithNext, with no type-specific enum.
 */
internal fun toProtoTurnAroundWhenPossibleInstruction(it: TurnAroundWhenPossibleInstruction) =
    Instructions.TurnAroundWhenPossibleInstruction.newBuilder().apply {
        // Since nothing here maps a type-specific enum, any exception comes from the helpers
        // called, such as toProtoDrivingSide, toProtoLandmark or toProtoRoad.
        routeOffset = it.routeOffset.inMeters()
        maneuverPoint = it.maneuverPoint.toProtoGeoPoint()
        drivingSide = it.drivingSide.toProtoDrivingSide()
        combineWithNext = it.combineWithNext
        addAllAnnouncements(it.announcements.map(Announcement::toProtoAnnouncement))
        addAllRoutePath(it.routePath.map(InstructionPoint::toProtoInstructionPoint))
        id = it.id.value
        it.previousSignificantRoad?.let { road -> previousSignificantRoad = road.toProtoRoad() }
        it.nextSignificantRoad?.let { road -> nextSignificantRoad = road.toProtoRoad() }
        it.intersectionName?.let { intersectionName = it.toProtoTextWithPhonetics() }
        it.signpost?.let { signpost = it.toProtoSignpost() }
        it.landmark?.let { landmark = toProtoLandmark(it) }
        it.sideStreetOffset?.let { sideStreetOffset = it.inMeters() }
        it.trafficLightOffset?.let { trafficLightOffset = it.inMeters() }
    }.build()

/**
 * Maps the eight quantized turn angles one to one onto proto constants; quantizedTurnAngleValueOf
 * is the exact reverse, so an angle survives a write and a read unchanged.
 */
internal fun toProtoQuantizedTurnAngle(it: QuantizedTurnAngle) = when (it) {
    QuantizedTurnAngle.GoStraight -> Instructions.QuantizedTurnAngle.kQuantizedGoStraight
    QuantizedTurnAngle.SlightRight -> Instructions.QuantizedTurnAngle.kQuantizedSlightRight
    QuantizedTurnAngle.Right -> Instructions.QuantizedTurnAngle.kQuantizedRight
    QuantizedTurnAngle.SharpRight -> Instructions.QuantizedTurnAngle.kQuantizedSharpRight
    QuantizedTurnAngle.SlightLeft -> Instructions.QuantizedTurnAngle.kQuantizedSlightLeft
    QuantizedTurnAngle.Left -> Instructions.QuantizedTurnAngle.kQuantizedLeft
    QuantizedTurnAngle.SharpLeft -> Instructions.QuantizedTurnAngle.kQuantizedSharpLeft
    QuantizedTurnAngle.Back -> Instructions.QuantizedTurnAngle.kQuantizedBack
    else -> throw IllegalArgumentException("Unknown QuantizedTurnAngle value")
}

/**
 * fromProtoManeuverView calls this for the on-route angle and for every off-route angle, so one
 * unknown constant fails the whole maneuver view.
 */
internal fun quantizedTurnAngleValueOf(it: Instructions.QuantizedTurnAngle) = when (it) {
    Instructions.QuantizedTurnAngle.kQuantizedGoStraight -> QuantizedTurnAngle.GoStraight
    Instructions.QuantizedTurnAngle.kQuantizedSlightRight -> QuantizedTurnAngle.SlightRight
    Instructions.QuantizedTurnAngle.kQuantizedRight -> QuantizedTurnAngle.Right
    Instructions.QuantizedTurnAngle.kQuantizedSharpRight -> QuantizedTurnAngle.SharpRight
    Instructions.QuantizedTurnAngle.kQuantizedSlightLeft -> QuantizedTurnAngle.SlightLeft
    Instructions.QuantizedTurnAngle.kQuantizedLeft -> QuantizedTurnAngle.Left
    Instructions.QuantizedTurnAngle.kQuantizedSharpLeft -> QuantizedTurnAngle.SharpLeft
    Instructions.QuantizedTurnAngle.kQuantizedBack -> QuantizedTurnAngle.Back
    else -> throw IllegalArgumentException("Unknown Instructions.QuantizedTurnAngle value")
}

/**
 * Writes a signpost whose four parts are all optional; each is set only when non-null.
 */
internal fun Signpost.toProtoSignpost() =
    Instructions.Signpost.newBuilder().apply {
        // Reads are labelled this@toProtoSignpost because inside apply a bare exitNumber would
        // resolve to the builder's own getter, reading its unset value instead of the signpost's.
        this@toProtoSignpost.exitNumber?.let { exitNumber = it.toProtoTextWithPhonetics() }
        this@toProtoSignpost.exitName?.let { exitName = it.toProtoTextWithPhonetics() }
        this@toProtoSignpost.towardName?.let { towardName = it.toProtoTextWithPhonetics() }
        this@toProtoSignpost.exitIconReference?.let {
            // The icon reference is wrapped in its own message that carries only the reference.
            exitIconReference =
                Instructions.IconReference.newBuilder().setReference(it.reference).build()
        }
    }.build()

/**
 * Reads a signpost; each of the four parts is null unless its has-check is true, matching
 * toProtoSignpost, which sets only the non-null parts.
 */
internal fun fromProtoSignpost(it: Instructions.Signpost) = Signpost(
    exitNumber = if (it.hasExitNumber()) it.exitNumber.toTextWithPhonetics() else null,
    exitName = if (it.hasExitName()) it.exitName.toTextWithPhonetics() else null,
    exitIconReference = if (it.hasExitIconReference()) IconReference(it.exitIconReference.reference) else null,
    towardName = if (it.hasTowardName()) it.towardName.toTextWithPhonetics() else null,
)

/**
 * Reverse of toProtoLandmark over the same eight constants; any other constant throws.
 */
internal fun Instructions.Landmark.toLandmark() = when (this) {
    Instructions.Landmark.kEndOfRoad -> Landmark.EndOfRoad
    Instructions.Landmark.kAtTrafficLight -> Landmark.AtTrafficLight
    Instructions.Landmark.kOntoBridge -> Landmark.OntoBridge
    Instructions.Landmark.kOnBridge -> Landmark.OnBridge
    Instructions.Landmark.kAfterBridge -> Landmark.AfterBridge
    Instructions.Landmark.kIntoTunnel -> Landmark.IntoTunnel
    Instructions.Landmark.kInsideTunnel -> Landmark.InsideTunnel
    Instructions.Landmark.kAfterTunnel -> Landmark.AfterTunnel
    else -> throw IllegalArgumentException("Unknown iInstructions.Landmark value")
}

/**
 * Writes a road: types, numbers and shields as repeated fields in iteration order, and the name
 * only when non-null. The this@toProtoRoad labels keep each read on the domain road rather than on
 * the builder that apply makes the receiver.
 */
internal fun Road.toProtoRoad() =
    Instructions.Road.newBuilder().apply {
        // A road type other than the three listed throws and stops both the road write and the
        // write of the instruction holding it.
        addAllTypes(
            this@toProtoRoad.types.map {
                when (it) {
                    RoadType.Motorway -> Instructions.RoadType.kMotorway
                    RoadType.Urban -> Instructions.RoadType.kUrban
                    RoadType.ControlledAccess -> Instructions.RoadType.kControlledAccess
                    else -> throw IllegalArgumentException("Unknown RoadType value")
                }
            },
        )
        // Each road number is written as text with phonetics, in list order.
        addAllNumbers(this@toProtoRoad.numbers.map(TextWithPhonetics::toProtoTextWithPhonetics))
        addAllShields(
            this@toProtoRoad.shields.map { shield ->
                Instructions.RoadShield.newBuilder().apply {
                    // Inside this nested apply the bare names are the shield builder's fields, and
                    // every value comes from the shield lambda parameter.
                    fullRoadNumber = shield.fullRoadNumber
                    shieldContent = shield.shieldContent
                    // Affixes are appended in list order and come back in the same order as
                    // affixesList.
                    addAllAffixes(shield.affixes)
                    stateCode = shield.stateCode
                    countryCode = shield.countryCode
                    reference = shield.reference
                }.build()
            },
        )
        // An absent name leaves the field unset, which toRoad turns back into null.
        this@toProtoRoad.name?.let { name = it.toProtoTextWithPhonetics() }
    }.build()

/**
 * Reads a road. Numbers and shields keep their order, and shield fields are copied with no
 * has-checks, but types become a Set, so repeated constants collapse: kMotorway, kUrban, kMotorway
 * reads as Motorway and Urban.
 */
internal fun Instructions.Road.toRoad() = Road(
    name = if (hasName()) this.name.toTextWithPhonetics() else null,
    numbers = numbersList.map(Instructions.TextWithPhonetics::toTextWithPhonetics),
    shields = shieldsList.map { roadShield ->
        RoadShield(
            fullRoadNumber = roadShield.fullRoadNumber,
            shieldContent = roadShield.shieldContent,
            affixes = roadShield.affixesList,
            stateCode = roadShield.stateCode,
            countryCode = roadShield.countryCode,
            reference = roadShield.reference,
        )
    },
    types = typesList.map {
        // Only the three road types are accepted; any other constant throws and fails the road and
        // the instruction holding it.
        when (it) {
            Instructions.RoadType.kMotorway -> RoadType.Motorway
            Instructions.RoadType.kUrban -> RoadType.Urban
            Instructions.RoadType.kControlledAccess -> RoadType.ControlledAccess
            else -> throw IllegalArgumentException("Unknown RoadTypeProto value")
        }
    }.toSet(),
)

/**
 * Writes text with phonetics. Locales are stored as BCP 47 language tags through
 * Locale.toLanguageTag, so a locale for English in Great Britain becomes en-GB, and the phonetic
 * string is written only when present.
 */
internal fun TextWithPhonetics.toProtoTextWithPhonetics() =
    Instructions.TextWithPhonetics.newBuilder().apply {
        plainText = this@toProtoTextWithPhonetics.plainText
        // The plain text language is read with no null check, while the phonetic string right
        // below is optional.
        plainTextLanguage = this@toProtoTextWithPhonetics.plainTextLanguage.toLanguageTag()
        this@toProtoTextWithPhonetics.phoneticString?.let {
            // The phonetic string becomes a nested message with its value, its language as a tag,
            // and its alphabet.
            phoneticString = Instructions.PhoneticString.newBuilder().apply {
                value = it.value
                language = it.language.toLanguageTag()
                alphabet = it.alphabet
            }.build()
        }
    }.build()

/**
 * Reads text with phonetics, turning each stored tag back into a Locale with
 * Locale.forLanguageTag, so en-GB comes back as language en with country GB.
 */
internal fun Instructions.TextWithPhonetics.toTextWithPhonetics() = TextWithPhonetics(
    plainText = this.plainText,
    plainTextLanguage = Locale.forLanguageTag(this.plainTextLanguage),
    phoneticString = if (hasPhoneticString()) PhoneticString(
        value = this.phoneticString.value,
        language = Locale.forLanguageTag(this.phoneticString.language),
        alphabet = this.phoneticString.alphabet,
    ) else null,
)

/**
 * Writes a route point: its coordinate through toProtoGeoPoint and its route offset in meters.
 */
internal fun InstructionPoint.toProtoInstructionPoint() =
    Instructions.InstructionPoint.newBuilder().apply {
        coordinate = this@toProtoInstructionPoint.coordinate.toProtoGeoPoint()
        routeOffset = this@toProtoInstructionPoint.routeOffset.inMeters()
    }.build()

/**
 * Reverse of toProtoInstructionPoint; both fields are read without a has-check.
 */
internal fun Instructions.InstructionPoint.toInstructionPoint() = InstructionPoint(
    coordinate = this.coordinate.toGeoPoint(),
    routeOffset = Distance.meters(this.routeOffset),
)

/**
 * Writes an announcement with its id value, point, distance in meters, type and verbal message,
 * and adds the phonetics only when present.
 */
internal fun Announcement.toProtoAnnouncement(): Instructions.Announcement {
    return Instructions.Announcement.newBuilder().apply {
        // The bare id is the builder's property; the label reads the announcement's own id.
        id = this@toProtoAnnouncement.id.value
        this.point = this@toProtoAnnouncement.point.toProtoGeoPoint()
        this.distance = this@toProtoAnnouncement.distance.inMeters()
        this.type = this@toProtoAnnouncement.type
        this.verbalMessage = this@toProtoAnnouncement.verbalMessage
        // Inside run the domain Phonetics is the receiver, so street and the other bare names
        // below are its properties.
        this@toProtoAnnouncement.verbalMessagePhonetics?.run {
            // The this@apply label makes the assignment target the announcement builder instead of
            // anything on the run receiver. The road numbers and their languages are written as
            // two separate repeated fields, each in its own order, with every locale turned into a
            // language tag.
            this@apply.verbalMessagePhonetics =
                Instructions.Phonetics.newBuilder()
                    .setStreet(street)
                    .setStreetLanguage(streetLanguage.toLanguageTag())
                    .addAllRoadNumbers(roadNumbers)
                    .addAllRoadNumbersLanguages(roadNumbersLanguages.map { it.toLanguageTag() })
                    .setSignPostText(signPostText)
                    .setSignPostTextLanguage(signPostTextLanguage.toLanguageTag())
                    .setPhoneticAlphabet(phoneticAlphabet).build()
        }
    }.build()
}

/**
 * Reads an announcement: the id is rebuilt through UniqueIdCache and the distance through
 * Distance.meters. The phonetics are null unless present.
 */
internal fun Instructions.Announcement.toAnnouncement(): Announcement {
    return Announcement(
        id = UniqueIdCache.getUniqueId(this.id),
        point = this.point.toGeoPoint(),
        distance = Distance.meters(this.distance),
        type = this.type,
        verbalMessage = this.verbalMessage,
        verbalMessagePhonetics = if (this.hasVerbalMessagePhonetics()) {
            // Inside run the proto Phonetics is the receiver, so this.street and the rest read
            // from it, not from the announcement.
            this.verbalMessagePhonetics.run {
                Phonetics(
                    street = this.street,
                    streetLanguage = Locale.forLanguageTag(this.streetLanguage),
                    roadNumbers = this.roadNumbersList,
                    roadNumbersLanguages = this.roadNumbersLanguagesList.map {
                        // Each language tag becomes a Locale on its own; the list keeps its length
                        // and order.
                        Locale.forLanguageTag(
                            it,
                        )
                    },
                    signPostText = this.signPostText,
                    signPostTextLanguage = Locale.forLanguageTag(this.signPostTextLanguage),
                    phoneticAlphabet = this.phoneticAlphabet,
                )
            }
        } else {
            null
        },
    )
}

/**
 * Maps LEFT and RIGHT onto proto constants; any other value throws.
 */
internal fun DrivingSide.toProtoDrivingSide() = when (this) {
    DrivingSide.LEFT -> Instructions.DrivingSide.kLeft
    DrivingSide.RIGHT -> Instructions.DrivingSide.kRight
    else -> throw IllegalArgumentException("Unknown DrivingSide value")
}

/**
 * Reverse of toProtoDrivingSide; an unlisted constant throws, and every instruction reader calls
 * this, so it fails any of them.
 */
internal fun Instructions.DrivingSide.toDrivingSide() = when (this) {
    Instructions.DrivingSide.kLeft -> DrivingSide.LEFT
    Instructions.DrivingSide.kRight -> DrivingSide.RIGHT
    else -> throw IllegalArgumentException("Unknown DrivingSideProto value")
}

/**
 * Reads a maneuver view from its on-route angle and its off-route angles; the proto's isRoundabout
 * field is not read here.
 */
internal fun fromProtoManeuverView(maneuverViewProto: Instructions.ManeuverView): ManeuverView {
    return ManeuverView(
        onRouteAngle = quantizedTurnAngleValueOf(maneuverViewProto.onRouteAngle),
        offRouteAngles = maneuverViewProto.offRouteAnglesList.map {
            // The off-route angles are collected into a Set, so a repeated angle in the list
            // appears once.
            quantizedTurnAngleValueOf(it)
        }.toSet(),
    )
}

/**
 * Writes a maneuver view through the protobuf Kotlin DSL wrapper around a fresh builder.
 */
internal fun ManeuverView.toProtoManeuverView(): Instructions.ManeuverView {
    // _create wraps the builder and _build produces the message, so the assignments below act on
    // that builder.
    return ManeuverViewKt.Dsl._create(Instructions.ManeuverView.newBuilder()).apply {
        onRouteAngle = toProtoQuantizedTurnAngle(this@toProtoManeuverView.onRouteAngle)
        // += appends every mapped angle to the repeated field in the set's iteration order; an
        // unknown angle throws before anything is built.
        offRouteAngles += this@toProtoManeuverView.offRouteAngles.map { toProtoQuantizedTurnAngle(it) }
        // isRoundabout is written as false whatever the view holds.
        isRoundabout = false
    }._build()
}

/**
 * The mappers of this file under the names the snapshot converter calls them by. Each name maps
 * both ways: a domain value is turned into its proto, a proto into its domain value.
 */
internal object InstructionProtoMapper {
    /**
     * Each forward names the top-level function by its full package path: a bare call would
     * resolve to this member of the same name, since Kotlin prefers members over top-level
     * functions, and would call itself forever.
     */
    fun fromProtoArrivalInstruction(it: Instructions.ArrivalInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoArrivalInstruction(it)

    fun fromProtoBorderCrossingInstruction(it: Instructions.BorderCrossingInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoBorderCrossingInstruction(it)

    fun fromProtoDepartureInstruction(it: Instructions.DepartureInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoDepartureInstruction(it)

    fun fromProtoEnterCarpoolLaneInstruction(it: Instructions.EnterCarpoolLaneInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoEnterCarpoolLaneInstruction(it)

    fun fromProtoExitCarpoolLaneInstruction(it: Instructions.ExitCarpoolLaneInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoExitCarpoolLaneInstruction(it)

    fun fromProtoExitHighwayInstruction(it: Instructions.ExitHighwayInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoExitHighwayInstruction(it)

    fun fromProtoForkInstruction(it: Instructions.ForkInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoForkInstruction(it)

    fun fromProtoMandatoryTurnInstruction(it: Instructions.MandatoryTurnInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoMandatoryTurnInstruction(it)

    fun toProtoSwitchHighwayInstruction(it: SwitchHighwayInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.toProtoSwitchHighwayInstruction(it)

    fun toProtoTurnInstruction(it: TurnInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.toProtoTurnInstruction(it)

    fun toProtoWaypointInstruction(it: WaypointInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.toProtoWaypointInstruction(it)

    fun toProtoTollgateInstruction(it: TollgateInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.toProtoTollgateInstruction(it)

    fun toProtoTurnAroundWhenPossibleInstruction(it: TurnAroundWhenPossibleInstruction) =
        com.obsatro.sdk.navigation.navigation.internal.toProtoTurnAroundWhenPossibleInstruction(it)

    fun toProtoLandmark(landmark: Landmark): Instructions.Landmark =
        com.obsatro.sdk.navigation.navigation.internal.toProtoLandmark(landmark)

    /**
     * The name differs from the extension toLandmark, so no qualification is needed here.
     */
    fun landmarkValueOf(protoLandmark: Instructions.Landmark) = protoLandmark.toLandmark()

    fun toProtoTurnDirection(turnDirection: TurnDirection): Instructions.TurnDirection =
        com.obsatro.sdk.navigation.navigation.internal.toProtoTurnDirection(turnDirection)

    fun toProtoQuantizedTurnAngle(angle: QuantizedTurnAngle) =
        com.obsatro.sdk.navigation.navigation.internal.toProtoQuantizedTurnAngle(angle)

    fun quantizedTurnAngleValueOf(protoQuantizedTurnAngle: Instructions.QuantizedTurnAngle) =
        com.obsatro.sdk.navigation.navigation.internal.quantizedTurnAngleValueOf(protoQuantizedTurnAngle)

    /**
     * This overload takes a domain Signpost and returns the proto through toProtoSignpost; the
     * overload below goes the other way, and the argument's static type picks which one runs.
     */
    fun fromProtoSignpost(signpost: Signpost): Instructions.Signpost = signpost.toProtoSignpost()

    fun fromProtoSignpost(protoSignpost: Instructions.Signpost): Signpost =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoSignpost(protoSignpost)

    /**
     * A Road argument selects this writing overload; an Instructions.Road argument selects the
     * reading one below.
     */
    fun fromProtoRoad(road: Road): Instructions.Road = road.toProtoRoad()

    fun fromProtoRoad(protoRoad: Instructions.Road): Road = protoRoad.toRoad()

    /**
     * Writes text, storing its locales as language tags; the overload below reads them back.
     */
    fun fromProtoTextWithPhonetics(text: TextWithPhonetics): Instructions.TextWithPhonetics =
        text.toProtoTextWithPhonetics()

    fun fromProtoTextWithPhonetics(protoTextWithPhonetics: Instructions.TextWithPhonetics): TextWithPhonetics =
        protoTextWithPhonetics.toTextWithPhonetics()

    /**
     * Same overload pattern for driving side: a DrivingSide writes, an Instructions.DrivingSide
     * reads, and both throw on an unlisted value.
     */
    fun fromProtoDrivingSide(drivingSide: DrivingSide): Instructions.DrivingSide = drivingSide.toProtoDrivingSide()

    fun fromProtoDrivingSide(protoDrivingSide: Instructions.DrivingSide): DrivingSide = protoDrivingSide.toDrivingSide()

    fun fromProtoInstructionPoint(point: InstructionPoint): Instructions.InstructionPoint =
        point.toProtoInstructionPoint()

    fun fromProtoInstructionPoint(protoInstructionPoint: Instructions.InstructionPoint): InstructionPoint =
        protoInstructionPoint.toInstructionPoint()

    /**
     * An Announcement argument writes it, keeping only its raw id value; the overload below
     * rebuilds the id through UniqueIdCache.
     */
    fun fromProtoAnnouncement(announcement: Announcement): Instructions.Announcement =
        announcement.toProtoAnnouncement()

    fun fromProtoAnnouncement(protoAnnouncement: Instructions.Announcement): Announcement = protoAnnouncement.toAnnouncement()

    /**
     * Writing through this overload sets isRoundabout to false, and the reading overload below
     * reads back only the two angle fields.
     */
    fun fromProtoManeuverView(maneuverView: ManeuverView): Instructions.ManeuverView = maneuverView.toProtoManeuverView()

    fun fromProtoManeuverView(protoManeuverView: Instructions.ManeuverView): ManeuverView =
        com.obsatro.sdk.navigation.navigation.internal.fromProtoManeuverView(protoManeuverView)
}
