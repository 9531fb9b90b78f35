/*
 * Models one route guidance step where the driver must turn, carrying the turn's angle and
 * direction together with the shared instruction data from GuidanceInstruction. Construction
 * checks the angle range in the init block, and copy builds through the same constructor, so every
 * instance passes that check. The componentN functions allow positional destructuring in
 * constructor order. Equality, hashing and text output cover all twelve properties.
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
 * Represents a guidance instruction in which the user mandatorily needs to turn.
 *
 * To learn more about the numerical representation of [TurnDirection] see [TurnDirection].
 *
 * @property turnAngle Angle of expected turn. Value ranges from -180 to 180 degrees.
 * @property turnDirection [TurnDirection] numerical representation.
 */
class MandatoryTurnGuidanceInstruction(
    val turnAngle: Angle,
    val turnDirection: TurnDirection,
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
    init {
        // The range is inclusive, so exactly -180.0 and 180.0 degrees are accepted, while 180.5
        // fails and require throws IllegalArgumentException. A NaN angle also fails, because it
        // falls inside no floating-point range. turnDirection is not checked against turnAngle
        // here.
        require(turnAngle.inDegrees() in MIN_TURN_ANGLE_IN_DEGREES..MAX_TURN_ANGLE_IN_DEGREES)
    }

    /**
     * component1 through component12 return the properties in the constructor's parameter order,
     * so `val (angle, direction) = instruction` binds turnAngle and then turnDirection. Reordering
     * these functions would silently change what existing destructuring code receives.
     */
    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("turnAngle"))
    operator fun component1(): Angle = turnAngle

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("turnDirection"))
    operator fun component2(): TurnDirection = turnDirection

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("id"))
    operator fun component3(): UniqueId = id

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routeOffset"))
    operator fun component4(): Distance = routeOffset

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("maneuverPoint"))
    operator fun component5(): GeoPoint = maneuverPoint

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("drivingSide"))
    operator fun component6(): DrivingSide = drivingSide

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("combineWithNext"))
    operator fun component7(): Boolean = combineWithNext

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("previousSignificantRoad"))
    operator fun component8(): Road? = previousSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("nextSignificantRoad"))
    operator fun component9(): Road? = nextSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routePath"))
    operator fun component10(): List<InstructionPoint> = routePath

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("intersectionName"))
    operator fun component11(): String = intersectionName

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("signpost"))
    operator fun component12(): Signpost? = signpost

    /**
     * Any argument left out keeps the current value. The result is built through the primary
     * constructor, so an out-of-range angle throws here too. Calling copy(turnAngle = x) keeps the
     * old turnDirection, so the two can disagree unless a matching direction is also passed. The
     * suggested replacement instead recomputes the direction with TurnDirection.fromAngle.
     */
    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "MandatoryTurnGuidanceInstruction(turnAngle, TurnDirection.fromAngle(turnAngle), id, routeOffset, " +
                "maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, " +
                "routePath, intersectionName, signpost)",
        ),
    )
    fun copy(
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
    ): MandatoryTurnGuidanceInstruction = MandatoryTurnGuidanceInstruction(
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
     * The javaClass comparison returns false for null and for any object of another class, which
     * makes the cast below safe. Each property is then compared with its own equals. For routePath
     * this means list equality, which is order-sensitive and compares element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MandatoryTurnGuidanceInstruction

        if (turnAngle != other.turnAngle) return false
        if (turnDirection != other.turnDirection) return false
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
     * Combines the same twelve properties that equals compares, in the same order, multiplying by
     * 31 at each step. Null optional properties contribute 0. Because every property equals checks
     * is mixed in, equal instances always produce equal hashes, which keeps the class usable as a
     * hash key. If a property is added to equals, it must be added here as well.
     */
    override fun hashCode(): Int {
        var result = turnAngle.hashCode()
        result = 31 * result + turnDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Values are interpolated without quotes, so an empty intersectionName prints as
     * "intersectionName=," and a null signpost prints as "signpost=null".
     */
    override fun toString(): String =
        "MandatoryTurnGuidanceInstruction(turnAngle=$turnAngle, turnDirection=$turnDirection, id=$id, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost)"

    /**
     * These bounds are private and used only by the init check. Changing them changes which angles
     * the constructor and copy accept.
     */
    private companion object {
        private const val MIN_TURN_ANGLE_IN_DEGREES = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES = 180.0
    }
}
