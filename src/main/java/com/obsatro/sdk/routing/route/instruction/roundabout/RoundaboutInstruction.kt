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
 * A model class that represents a roundabout instruction on a route.
 *
 * @param turnAngle The change in travel direction.
 * @param exitNumber The road exit number to take, if present.
 * @param quantizedTurnAngle Provides a quantized turn angle.
 * @param routeOffset The offset to the [maneuverPoint] as measured along the route.
 * @param maneuverPoint The geographic coordinates where the instruction takes place.
 * @param drivingSide Indicates whether driving occurs on the left or right side of the road.
 * @param combineWithNext Indicates whether this instruction should be combined with the next one
 * when showing instructions to the user.
 * @param announcements The announcements which should be emitted when the user is approaching the
 * maneuver.
 * @param previousSignificantRoad Provides information about the road used before this instruction,
 * or null if there's no significant road.
 * @param nextSignificantRoad Provides information about the road used after this instruction, or
 * null if there's no significant road.
 * @param routePath List of route points contains complete geometry of instruction.
 * @param intersectionName Name of the road junction where the instruction should be performed.
 * @param signpost The signpost information providing details about an instruction's display
 * options.
 * @param landmark The landmark information providing details about an instruction's display
 * options.
 * @param sideStreetOffset Issued to emit a side street short-range advice.
 * @param trafficLightOffset Issued to emit a traffic light short-range advice.
 * @param id A unique identifier for the instruction.
 */
class RoundaboutInstruction(
    val turnAngle: Angle,
    val exitNumber: Int?,
    val quantizedTurnAngle: QuantizedTurnAngle,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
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
) : Instruction {

    /**
     * The setter is private and only the private constructor assigns a value, so instances built
     * through either other constructor always report Default.
     */
    var roundaboutType: RoundaboutType = RoundaboutType.Default
        private set

    /**
     * Constructor for RoundaboutInstruction
     *
     * @param turnAngle Defines the change of the travel direction.
     * @param exitNumber Defines the exit number to be taken and can be null if the exit number is
     * not present.
     * @param quantizedTurnAngle Defines the turn angle.
     * @param routeOffset Defines the offset to the maneuver point as measured along the route.
     * @param maneuverPoint Defines the problem point (joint) - a point along the route with a
     * geographical location where the instruction should be performed.
     * @param drivingSide Defines left-hand / right-hand traffic.
     * @param previousSignificantRoad Defines the road the route should be using before this
     * instruction.
     * @param nextSignificantRoad Defines the road the route should be using after this instruction.
     * @param routePath List of route points contains complete geometry of instruction.
     * @param intersectionName Name of the road junction where the instruction should be performed.
     * @param signpost The signpost information providing details about an instruction's display
     * options.
     * @param landmark The landmark information providing details about an instruction's display
     * options.
     * @param sideStreetOffset Issued to emit a side street short-range advice.
     * @param trafficLightOffset Issued to emit a traffic light short-range advice.
     * @param id A unique identifier for the instruction.
     */
    @BetaNewInstructionsApi
    constructor(
        turnAngle: Angle,
        exitNumber: Int?,
        quantizedTurnAngle: QuantizedTurnAngle,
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
        turnAngle = turnAngle,
        exitNumber = exitNumber,
        quantizedTurnAngle = quantizedTurnAngle,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = false,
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

    /**
     * Creates an instruction with the given [roundaboutType].
     */
    internal constructor(
        turnAngle: Angle,
        exitNumber: Int?,
        quantizedTurnAngle: QuantizedTurnAngle,
        roundaboutType: RoundaboutType,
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
        turnAngle = turnAngle,
        exitNumber = exitNumber,
        quantizedTurnAngle = quantizedTurnAngle,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id,
    ) {
        // This runs only after the primary constructor and the init checks have finished, so
        // roundaboutType keeps Default until this line.
        this.roundaboutType = roundaboutType
    }

    init {
        // Both bounds are inclusive, so -180 and 180 degrees pass while 180.5 fails; an
        // out-of-range angle throws IllegalArgumentException before the object can be used.
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)
        // Exit numbers count from 1: null means no exit number is known, while 0 or any negative
        // value throws IllegalArgumentException.
        require(exitNumber == null || exitNumber > 0)
    }

    /**
     * Every constructor property takes part in the comparison, including the deprecated
     * combineWithNext and announcements.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes equals return false for null and for any other
        // Instruction implementation.
        if (javaClass != other?.javaClass) return false

        other as RoundaboutInstruction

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
        // The id is compared too, so two instructions with identical route data but different ids
        // are not equal.
        if (id != other.id) return false

        return true
    }

    /**
     * This must cover the same properties as equals, so that equal instances produce equal hashes;
     * the Int arithmetic overflows by wrapping.
     */
    override fun hashCode(): Int {
        var result = turnAngle.hashCode()
        // A null exit number contributes 0, which no valid exit number can produce because the
        // init block rejects values below 1.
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

    override fun toString(): String =
        "RoundaboutInstruction(turnAngle=$turnAngle, exitNumber=$exitNumber, " +
            "quantizedTurnAngle=$quantizedTurnAngle, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, announcements=$announcements, " +
            "previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, landmark=$landmark, " +
            "sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, id=$id)"

    private companion object {
        /**
         * These bounds are in degrees and are checked against turnAngle.inDegrees in the init
         * block.
         */
        private const val MIN_TURN_ANGLE_IN_DEGREES = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES = 180.0
    }
}
