/*
 * Holds an immutable turn instruction for route guidance. It carries the turn's angle and
 * direction plus the properties required by GuidanceInstruction, such as the route offset, the
 * maneuver point and the surrounding roads. The constructor rejects an out-of-range angle, and
 * copy also builds its result through that constructor, so the same check applies there.
 * Hand-written equals, hashCode and toString all cover the same twelve properties in declaration
 * order, so instances built from equal arguments compare equal and hash alike. Deprecated
 * componentN and copy functions keep positional destructuring and copy-with-changes available to
 * callers.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection

/**
 * A guidance instruction that describes turns.
 *
 * @property turnAngle Angle of the turn.
 * @property turnDirection Direction of the turn.
 * @property id Unique identifier for the instruction.
 * @property routeOffset Offset along the route for this instruction.
 * @property maneuverPoint Point in the route to perform the maneuver.
 * @property drivingSide The side of the road vehicles drive on.
 * @property combineWithNext Flag indicating if this instruction can be combined with the next one.
 * @property previousSignificantRoad The previous significant road, if any.
 * @property nextSignificantRoad The next significant road, if any.
 * @property routePath List of points representing the path of the route.
 * @property intersectionName Name of the intersection, empty if there is none.
 * @property signpost Signpost with information to display on road signs if any.
 *
 * @throws IllegalArgumentException if [turnAngle] is not in range [-180, 180] degrees.
 */
public class TurnGuidanceInstruction(
    public val turnAngle: Angle,
    public val turnDirection: TurnDirection,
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
     * Rejects angles outside -180 to 180 degrees, with both ends inclusive, through require, which
     * throws IllegalArgumentException. For example, 180.0 passes, while 190.0 or -180.5 throws
     * before the instance exists.
     */
    init {
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)
    }

    /**
     * The twelve componentN operators let callers destructure an instance by position, as in val
     * (angle, direction) = instruction. Their numbering follows the constructor parameter order,
     * and positional callers depend on that order.
     */
    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("turnAngle"))
    public operator fun component1(): Angle = turnAngle

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("turnDirection"))
    public operator fun component2(): TurnDirection = turnDirection

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("id"))
    public operator fun component3(): UniqueId = id

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routeOffset"))
    public operator fun component4(): Distance = routeOffset

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("maneuverPoint"))
    public operator fun component5(): GeoPoint = maneuverPoint

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("drivingSide"))
    public operator fun component6(): DrivingSide = drivingSide

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("combineWithNext"))
    public operator fun component7(): Boolean = combineWithNext

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("previousSignificantRoad"))
    public operator fun component8(): Road? = previousSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("nextSignificantRoad"))
    public operator fun component9(): Road? = nextSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routePath"))
    public operator fun component10(): List<InstructionPoint> = routePath

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("intersectionName"))
    public operator fun component11(): String = intersectionName

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("signpost"))
    public operator fun component12(): Signpost? = signpost

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "TurnGuidanceInstruction(turnAngle, turnDirection, id, routeOffset, maneuverPoint, drivingSide, " +
                "combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
    )
    /**
     * Each parameter defaults to this instance's value, so copy(combineWithNext = true) changes
     * only that flag. The result is built through the primary constructor, so the init check runs
     * again and an out-of-range turnAngle throws here as well. The routePath list and nested
     * objects are handed over as the same references, not duplicated.
     */
    public fun copy(
        turnAngle: Angle = this.turnAngle,
        turnDirection: TurnDirection = this.turnDirection,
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
    ): TurnGuidanceInstruction = TurnGuidanceInstruction(
        turnAngle,
        turnDirection,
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
     * Compares all twelve properties and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, which never matches, so both null and objects of
        // any other class return false here.
        if (TurnGuidanceInstruction::class.java != other?.javaClass) return false

        // Casting is safe once the class has matched, and it lets the checks below read other's
        // properties.
        other as TurnGuidanceInstruction

        if (turnAngle != other.turnAngle) return false
        if (turnDirection != other.turnDirection) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares routePath element by element and in order, so the same points in
        // a different order are not equal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Combines the same twelve properties that equals uses, so equal instances produce equal
     * hashes. Each step multiplies the running value by 31 and adds the next hash; for example, a
     * running value of 2 and a next hash of 5 give 67. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = turnAngle.hashCode()
        result = 31 * result + turnDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // A null nullable property contributes 0, which keeps hashing consistent with equals,
        // where two nulls count as equal.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name in declaration order. routePath prints through the list's own
     * toString, so a long path makes long output.
     */
    override fun toString(): String =
        "TurnGuidanceInstruction(turnAngle=$turnAngle, turnDirection=$turnDirection, id=$id, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost)"

    /**
     * Inclusive degree bounds, read only by the init check.
     */
    private companion object {
        private const val MIN_TURN_ANGLE_IN_DEGREES: Double = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES: Double = 180.0
    }
}
