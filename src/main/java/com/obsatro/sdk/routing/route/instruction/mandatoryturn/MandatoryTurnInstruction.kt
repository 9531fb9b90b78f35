package com.obsatro.sdk.routing.route.instruction.mandatoryturn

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
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection

public class MandatoryTurnInstruction(
    public val turnAngle: Angle,
    public val turnDirection: TurnDirection,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean = false,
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
) : Instruction {
    /**
     * require throws IllegalArgumentException, so both constructors reject an out-of-range angle.
     * Both ends are inclusive, so -180 and 180 pass, and a NaN angle fails because every
     * comparison with NaN is false.
     */
    init {
        // The turn angle must lie within [-180, 180] degrees.
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)
    }

    /**
     * Creates a MandatoryTurnInstruction object.
     *
     * @param turnAngle The angle of the turn.
     * @param turnDirection The direction of the turn.
     * @param routeOffset The distance from the start of the route to the maneuver point.
     * @param maneuverPoint The geographical location of the maneuver point.
     * @param drivingSide The side of the road on which the driving takes place at the maneuver point.
     * @param previousSignificantRoad The previous significant road before the maneuver point.
     * @param nextSignificantRoad The next significant road after the maneuver point.
     * @param routePath The route path leading to the junction point.
     * @param intersectionName The metadata for the intersection name.
     * @param signpost The signpost information for the intersection.
     * @param landmark The landmark associated with the instruction.
     * @param sideStreetOffset The distance offset of the side street from the maneuver point.
     * @param trafficLightOffset The distance offset of the traffic light from the maneuver point.
     * @param id The unique identifier for the instruction.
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
    )

    /**
     * Compares every constructor property, including the deprecated ones. The field list must
     * match hashCode so that equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class. An instance of any other Instruction type is never
        // equal, even with matching shared fields.
        if (javaClass != other?.javaClass) return false
        other as MandatoryTurnInstruction
        if (turnAngle != other.turnAngle) return false
        if (turnDirection != other.turnDirection) return false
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
        // id takes part in equality, so two instructions with identical content but different ids
        // are not equal.
        if (id != other.id) return false

        return true
    }

    /**
     * A nullable property that is null contributes 0 to the hash, because Kotlin's hashCode on a
     * null receiver returns 0.
     */
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, and Int overflow simply wraps. For
        // example, with hashes 1 then 2, the result is 31 * 1 + 2 = 33.
        var result = turnAngle.hashCode()
        result = 31 * result + turnDirection.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        result = 31 * result + previousSignificantRoad.hashCode()
        result = 31 * result + nextSignificantRoad.hashCode()
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + signpost.hashCode()
        result = 31 * result + landmark.hashCode()
        result = 31 * result + sideStreetOffset.hashCode()
        result = 31 * result + trafficLightOffset.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Lists every property in constructor order, deprecated ones included. A new property should
     * be added here as well as in equals and hashCode.
     */
    override fun toString(): String = buildString {
        append("MandatoryTurnInstruction(")
        append("turnAngle=$turnAngle, ")
        append("turnDirection=$turnDirection, ")
        append("routeOffset=$routeOffset, ")
        append("maneuverPoint=$maneuverPoint, ")
        append("drivingSide=$drivingSide, ")
        append("combineWithNext=$combineWithNext, ")
        append("announcements=$announcements, ")
        append("previousSignificantRoad=$previousSignificantRoad, ")
        append("nextSignificantRoad=$nextSignificantRoad, ")
        append("routePath=$routePath, ")
        append("intersectionName=$intersectionName, ")
        append("signpost=")
        append("$signpost, ")
        append("landmark=$landmark, ")
        append("sideStreetOffset=$sideStreetOffset, ")
        append("trafficLightOffset=$trafficLightOffset, ")
        append("id=$id")
        append(")")
    }

    /**
     * These are the inclusive degree bounds checked in init.
     */
    private companion object {
        private const val MIN_TURN_ANGLE_IN_DEGREES: Double = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES: Double = 180.0
    }
}
