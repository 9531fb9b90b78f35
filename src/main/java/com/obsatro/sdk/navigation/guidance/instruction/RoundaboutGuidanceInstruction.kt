package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutDirection

/**
 * Information and instruction for finding the correct road to drive in a roundabout.
 * For the [combineWithNext] see the [GuidanceInstruction].
 *
 * @property turnAngle The raw angle of the maneuver in the roundabout. Could be used to calculate the maneuver size.
 * Between -180 and 180 degrees.
 * @property exitNumber Which exit to take when exiting a roundabout.
 * @property roundaboutDirection The turn direction of the roundabout. Can be left, the right-hand traffic equivalent,
 * or straight on.
 * @property quantizedTurnAngle The quantized turn angle of the maneuver in the roundabout.
 * @property routeOffset The route offset when this instruction is to be executed during guidance. Distance measured
 * from the start point of a route.
 * @property maneuverPoint The location of maneuver point where this instruction is to be executed during guidance.
 * @property drivingSide The driving side, left, or right.
 * @property combineWithNext The next instruction should be considered as the same instruction type.
 * @property previousSignificantRoad The previous significant road.
 * @property nextSignificantRoad The next significant road.
 * @property routePath Possible path to follow a part of the route, to reach the roundabout position.
 * This information can be used to plot lane lines earlier during guidance.
 * @property signpost Road signpost information.
 * @property intersectionName The name of intersection if available.
 */
class RoundaboutGuidanceInstruction(
    val turnAngle: Angle,
    val exitNumber: Int?,
    val roundaboutDirection: RoundaboutDirection,
    val quantizedTurnAngle: QuantizedTurnAngle?,
    override val id: UniqueId,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    override val combineWithNext: Boolean,
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<InstructionPoint> = emptyList(),
    override val intersectionName: String = "",
    override val signpost: Signpost? = null,
) : GuidanceInstruction {

    /**
     * Both ends are inclusive, so exactly -180 and 180 degrees are accepted; any value outside
     * that range throws IllegalArgumentException at construction.
     */
    init {
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)
    }

    /**
     * The componentN functions keep positional destructuring working. Their numbering follows the
     * constructor parameter order, so reordering the parameters would silently change what each
     * destructured variable receives.
     */
    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("turnAngle"))
    operator fun component1(): Angle = turnAngle

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("exitNumber"))
    operator fun component2(): Int? = exitNumber

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("roundaboutDirection"))
    operator fun component3(): RoundaboutDirection = roundaboutDirection

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("quantizedTurnAngle"))
    operator fun component4(): QuantizedTurnAngle? = quantizedTurnAngle

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("id"))
    operator fun component5(): UniqueId = id

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routeOffset"))
    operator fun component6(): Distance = routeOffset

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("maneuverPoint"))
    operator fun component7(): GeoPoint = maneuverPoint

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("drivingSide"))
    operator fun component8(): DrivingSide = drivingSide

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("combineWithNext"))
    operator fun component9(): Boolean = combineWithNext

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("previousSignificantRoad"))
    operator fun component10(): Road? = previousSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("nextSignificantRoad"))
    operator fun component11(): Road? = nextSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routePath"))
    operator fun component12(): List<InstructionPoint> = routePath

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("intersectionName"))
    operator fun component13(): String = intersectionName

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("signpost"))
    operator fun component14(): Signpost? = signpost

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "RoundaboutGuidanceInstruction(turnAngle, exitNumber, roundaboutDirection, quantizedTurnAngle, id, " +
                "routeOffset, maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, " +
                "nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
    )
    /**
     * Builds through the primary constructor, so the turn angle range check runs again and an
     * out-of-range override throws. Called with no arguments, it gives an instance equal to this
     * one.
     */
    fun copy(
        turnAngle: Angle = this.turnAngle,
        exitNumber: Int? = this.exitNumber,
        roundaboutDirection: RoundaboutDirection = this.roundaboutDirection,
        quantizedTurnAngle: QuantizedTurnAngle? = this.quantizedTurnAngle,
        id: UniqueId = this.id,
        routeOffset: Distance = this.routeOffset,
        maneuverPoint: GeoPoint = this.maneuverPoint,
        drivingSide: DrivingSide = this.drivingSide,
        combineWithNext: Boolean = this.combineWithNext,
        previousSignificantRoad: Road? = this.previousSignificantRoad,
        nextSignificantRoad: Road? = this.nextSignificantRoad,
        routePath: List<InstructionPoint> = this.routePath,
        intersectionName: String = this.intersectionName,
        signpost: Signpost? = this.signpost,
    ): RoundaboutGuidanceInstruction = RoundaboutGuidanceInstruction(
        turnAngle,
        exitNumber,
        roundaboutDirection,
        quantizedTurnAngle,
        id,
        routeOffset,
        maneuverPoint,
        drivingSide,
        combineWithNext,
        previousSignificantRoad,
        nextSignificantRoad,
        routePath,
        intersectionName,
        signpost,
    )

    /**
     * Compares all fourteen properties. A property added to the constructor must also be added
     * here, in hashCode and in toString, or instances that differ only in it will compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class. A null other also fails here, because its class is null.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail because the class was matched above.
        other as RoundaboutGuidanceInstruction

        if (turnAngle != other.turnAngle) return false
        if (exitNumber != other.exitNumber) return false
        if (roundaboutDirection != other.roundaboutDirection) return false
        if (quantizedTurnAngle != other.quantizedTurnAngle) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Uses the same fourteen properties as equals, combined with the usual multiplier 31, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = turnAngle.hashCode()
        // An Int is its own hash, so it is added directly. A null exit number contributes 0 and
        // collides with exit 0; equals still tells the two apart.
        result = 31 * result + (exitNumber ?: 0)
        result = 31 * result + roundaboutDirection.hashCode()
        result = 31 * result + (quantizedTurnAngle?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        // The list hash depends on element order, so the same points in another order give a
        // different hash, matching list equality.
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in constructor order.
     */
    override fun toString(): String {
        return "RoundaboutGuidanceInstruction(turnAngle=$turnAngle, exitNumber=$exitNumber, " +
            "roundaboutDirection=$roundaboutDirection, quantizedTurnAngle=$quantizedTurnAngle, id=$id, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, intersectionName=$intersectionName, " +
            "signpost=$signpost)"
    }

    /**
     * Inclusive bounds, in degrees, for the check in init.
     */
    private companion object {
        private const val MIN_TURN_ANGLE_IN_DEGREES = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES = 180.0
    }
}
