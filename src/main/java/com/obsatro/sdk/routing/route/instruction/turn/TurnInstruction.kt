/*
 * Models a turn at an intersection as an Instruction that also carries the turn angle, the turn
 * direction and the side roads. Both constructors end in the primary one, so the init block checks
 * the angle for every instance. The secondary constructor only fills the two deprecated members
 * with false and an empty list. The class is not a data class, so equals, hashCode and toString
 * are written by hand, and each covers the same seventeen properties; a property added to the
 * constructor has to be added to all three to keep them in step.
 */
package com.obsatro.sdk.routing.route.instruction.turn

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.common.ExperimentalSideRoadApi
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.SideRoad
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection

/**
 * Represents a turn instruction at an intersection.
 *
 * @property turnAngle The angle of the turn, within [-180, 180] degrees.
 * @property turnDirection The direction of the turn.
 * @property sideRoads The roads that branch off at the maneuver point.
 */
@OptIn(ExperimentalSideRoadApi::class)
public class TurnInstruction(
    public val turnAngle: Angle,
    public val turnDirection: TurnDirection,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override val announcements: List<Announcement> = emptyList(),
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<InstructionPoint> = emptyList(),
    override val intersectionName: TextWithPhonetics? = null,
    override val signpost: Signpost? = null,
    override val landmark: Landmark? = null,
    override val sideStreetOffset: Distance? = null,
    override val trafficLightOffset: Distance? = null,
    override val id: UniqueId = UniqueId(),
    @ExperimentalSideRoadApi
    public val sideRoads: List<SideRoad> = emptyList(),
) : Instruction {

    /**
     * Runs after the primary constructor, and so also for the secondary one, which delegates to
     * it.
     */
    init {
        // require throws IllegalArgumentException when the angle in degrees falls outside the
        // closed range; both ends are allowed, so -180 and 180 pass while 180.5 is rejected.
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)
    }

    /**
     * Creates a [TurnInstruction] without the deprecated members: combineWithNext is false and
     * announcements are empty.
     */
    @BetaNewInstructionsApi
    public constructor(
        turnAngle: Angle,
        turnDirection: TurnDirection,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = emptyList(),
        intersectionName: TextWithPhonetics? = null,
        signpost: Signpost? = null,
        landmark: Landmark? = null,
        sideStreetOffset: Distance? = null,
        trafficLightOffset: Distance? = null,
        id: UniqueId = UniqueId(),
        sideRoads: List<SideRoad> = emptyList(),
    ) : this(
        turnAngle,
        turnDirection,
        routeOffset,
        maneuverPoint,
        drivingSide,
        false,
        emptyList(),
        previousSignificantRoad,
        nextSignificantRoad,
        routePath,
        intersectionName,
        signpost,
        landmark,
        sideStreetOffset,
        trafficLightOffset,
        id,
        sideRoads,
    )

    /**
     * Compares all seventeen properties, including the deprecated ones and id, so two turns with
     * the same geometry but different ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other type; as the class is final, this gives
        // the same result as an is-check.
        if (javaClass != other?.javaClass) return false
        // The cast cannot fail here, because the class check above has passed.
        other as TurnInstruction
        // Each property is compared with ==, which calls equals and handles nulls, so lists such
        // as routePath and sideRoads compare element by element.
        return turnAngle == other.turnAngle &&
            turnDirection == other.turnDirection &&
            routeOffset == other.routeOffset &&
            maneuverPoint == other.maneuverPoint &&
            drivingSide == other.drivingSide &&
            combineWithNext == other.combineWithNext &&
            announcements == other.announcements &&
            previousSignificantRoad == other.previousSignificantRoad &&
            nextSignificantRoad == other.nextSignificantRoad &&
            routePath == other.routePath &&
            intersectionName == other.intersectionName &&
            signpost == other.signpost &&
            landmark == other.landmark &&
            sideStreetOffset == other.sideStreetOffset &&
            trafficLightOffset == other.trafficLightOffset &&
            id == other.id &&
            sideRoads == other.sideRoads
    }

    /**
     * Combines the same properties in the same order as equals, using the usual multiplier 31, so
     * equal instances get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = turnAngle.hashCode()
        result = 31 * result + turnDirection.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // Each nullable property contributes 0 when it is null instead of calling hashCode on it.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + (intersectionName?.hashCode() ?: 0)
        result = 31 * result + (signpost?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (sideStreetOffset?.hashCode() ?: 0)
        result = 31 * result + (trafficLightOffset?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + sideRoads.hashCode()
        return result
    }

    /**
     * Lists every property in constructor order, with the deprecated combineWithNext and
     * announcements included, and renders each value by its own toString.
     */
    override fun toString(): String =
        "TurnInstruction(turnAngle=$turnAngle, turnDirection=$turnDirection, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "announcements=$announcements, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, landmark=$landmark, " +
            "sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, id=$id, " +
            "sideRoads=$sideRoads)"

    /**
     * Bounds of the closed range of turn angles, in degrees, which the init block checks.
     */
    private companion object {
        const val MIN_TURN_ANGLE_IN_DEGREES = -180.0
        const val MAX_TURN_ANGLE_IN_DEGREES = 180.0
    }
}
