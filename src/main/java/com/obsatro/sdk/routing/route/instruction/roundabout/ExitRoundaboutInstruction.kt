package com.obsatro.sdk.routing.route.instruction.roundabout

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle

/**
 * Describes an exiting roundabout instruction.
 */
public class ExitRoundaboutInstruction
/**
 * Validated in init: turnAngle must lie within -180..180 degrees and exitNumber must be null or
 * positive, or construction throws IllegalArgumentException.
 */
public constructor(
    /**
     * The turn angle from instruction.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutInstruction.turnAngle instead."),
    )
    public val turnAngle: Angle,
    /**
     * The roundabout exit number.
     *
     * May be null if exit number is unknown.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutInstruction.exitNumber instead."),
    )
    public val exitNumber: Int?,
    /**
     * The quantized turn angle of the maneuver's instruction.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutInstruction.quantizedTurnAngle instead."),
    )
    public val quantizedTurnAngle: QuantizedTurnAngle,
    /**
     * @see Instruction.routeOffset
     */
    override val routeOffset: Distance,
    /**
     * @see Instruction.maneuverPoint
     */
    override val maneuverPoint: GeoPoint,
    /**
     * @see Instruction.drivingSide
     */
    override val drivingSide: DrivingSide,
    /**
     * Identifies whether the given instruction should be combined with the next one, e.g. 'Turn left' with 'and then
     * turn right'.
     */
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    /**
     * @see Instruction.announcements
     */
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override val announcements: List<Announcement> = emptyList(),
    /**
     * @see Instruction.previousSignificantRoad
     */
    override val previousSignificantRoad: Road? = null,
    /**
     * @see Instruction.nextSignificantRoad
     */
    override val nextSignificantRoad: Road? = null,
    /**
     * @see Instruction.routePath
     */
    override val routePath: List<InstructionPoint> = emptyList(),
    /**
     * @see Instruction.intersectionName
     */
    override val intersectionName: TextWithPhonetics? = null,
    /**
     * @see Instruction.signpost
     */
    override val signpost: Signpost? = null,
    /**
     * @see Instruction.landmark
     */
    override val landmark: Landmark? = null,
    /**
     * @see Instruction.sideStreetOffset
     */
    override val sideStreetOffset: Distance? = null,
    /**
     * @see Instruction.trafficLightOffset
     */
    override val trafficLightOffset: Distance? = null,
    /**
     * Unique id of the instruction.
     */
    override val id: UniqueId = UniqueId(),
) : Instruction {
    /**
     * Creates an exit roundabout instruction.
     *
     * @param routeOffset The distance from the beginning of the route to the maneuver point.
     * @param maneuverPoint The maneuver location.
     * @param drivingSide The driving side at the maneuver location.
     * @param previousSignificantRoad Information about the road before the maneuver.
     * @param nextSignificantRoad Information about the road after the maneuver, before the next turn.
     * @param routePath Points describing the instruction's route path.
     * @param intersectionName The name of the main intersection where the maneuver takes place.
     * @param signpost A representation of the primary signpost.
     * @param landmark Landmark relevant to the maneuver.
     * @param sideStreetOffset How far is the side street from the current position.
     * @param trafficLightOffset How far is the traffic light from the current position.
     * @param id Unique id of the instruction.
     */
    @BetaNewInstructionsApi
    public constructor(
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
    ) : this(
        turnAngle = Angle.ZERO,
        exitNumber = null,
        quantizedTurnAngle = QuantizedTurnAngle.GoStraight,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = false,
        announcements = emptyList(),
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id,
    )

    // Runs for both constructors. The beta constructor passes Angle.ZERO and a null exit number,
    // so it always satisfies these checks.
    init {
        // The range is inclusive, so both -180 and 180 are accepted. A value such as 190 degrees
        // throws IllegalArgumentException.
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)

        // Exit numbers count from 1, so 0 and negative values are rejected. Null stands for an
        // unknown exit number and is allowed.
        require(exitNumber == null || exitNumber > 0)
    }

    // Value equality over every constructor property, including id. Two instances that match in
    // all other fields but carry different ids are not equal.
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. A null other also fails here, because
        // other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        // Cannot fail, since the class check above has already passed.
        other as ExitRoundaboutInstruction

        if (turnAngle != other.turnAngle) return false
        if (exitNumber != other.exitNumber) return false
        if (quantizedTurnAngle != other.quantizedTurnAngle) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (announcements != other.announcements) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        if (landmark != other.landmark) return false
        if (sideStreetOffset != other.sideStreetOffset) return false
        if (trafficLightOffset != other.trafficLightOffset) return false
        if (id != other.id) return false

        return true
    }

    // Must combine exactly the fields compared in equals, so that equal instances always produce
    // equal hash codes.
    public override fun hashCode(): Int {
        var result = turnAngle.hashCode()
        // The Int is used as its own hash, and null maps to 0. Because valid exit numbers are
        // positive, null never collides with a real value: exit 2 contributes 2, unknown
        // contributes 0.
        result = 31 * result + (exitNumber ?: 0)
        result = 31 * result + quantizedTurnAngle.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + (intersectionName?.hashCode() ?: 0)
        result = 31 * result + (signpost?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (sideStreetOffset?.hashCode() ?: 0)
        result = 31 * result + (trafficLightOffset?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    // Lists every property in constructor order, including the deprecated ones.
    public override fun toString(): String {
        return "ExitRoundaboutInstruction(" +
            "turnAngle=$turnAngle, " +
            "exitNumber=$exitNumber, " +
            "quantizedTurnAngle=$quantizedTurnAngle, " +
            "routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, " +
            "drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, " +
            "announcements=$announcements, " +
            "previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, " +
            "intersectionName=$intersectionName, " +
            "signpost=$signpost, " +
            "landmark=$landmark, " +
            "sideStreetOffset=$sideStreetOffset, " +
            "trafficLightOffset=$trafficLightOffset, " +
            "id=$id)"
    }

    // Bounds are in degrees and are compared against Angle.inDegrees.
    private companion object {
        private const val MIN_TURN_ANGLE_IN_DEGREES = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES = 180.0
    }
}
