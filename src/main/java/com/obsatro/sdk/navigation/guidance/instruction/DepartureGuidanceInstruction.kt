/*
 * Holds the values of one departure guidance instruction behind the GuidanceInstruction interface.
 * Five values must be given; the two roads, the route path, the intersection name and the signpost
 * have constructor defaults. The hand-written componentN functions, copy, equals, hashCode and
 * toString all follow the constructor's parameter order and cover all ten properties. A new
 * property must therefore be added to each of them, or equality, hashing and copying will silently
 * ignore it.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint

/**
 * A data provider for the departure guidance instruction.
 *
 * @property id           The unique identification of the guidance instruction.
 * @property routeOffset  The offset of the guidance instruction on the current route.
 * @property maneuverPoint The point on the route where the instruction should be executed.
 * @property drivingSide The side of travel for current segment of Route.
 * @property combineWithNext The flag indicating whether this instruction should be combined with the
 * next one.
 * @property previousSignificantRoad The road that should be taken before executing this instruction.
 * @property nextSignificantRoad The road that should be taken after executing this instruction.
 * @property routePath The points of the route that correspond to the instruction.
 * @property intersectionName The name of the intersection where the instruction should be executed.
 * @property signpost Structured information about the road signs to display.
 */
public class DepartureGuidanceInstruction(
    public override val id: UniqueId,
    public override val routeOffset: Distance,
    public override val maneuverPoint: GeoPoint,
    public override val drivingSide: DrivingSide,
    public override val combineWithNext: Boolean,
    public override val previousSignificantRoad: Road? = null,
    public override val nextSignificantRoad: Road? = null,
    public override val routePath: List<InstructionPoint> = listOf(),
    public override val intersectionName: String = "",
    public override val signpost: Signpost? = null
) : GuidanceInstruction {

    /**
     * The component functions let callers destructure an instance, as in val (id, offset) =
     * instruction. They map positionally to the constructor order, so reordering constructor
     * parameters or these functions would silently swap destructured values in caller code.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component1(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component2(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component3(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component4(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component5(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component6(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component7(): Road? = nextSignificantRoad

    /**
     * Returns the same list reference held by the instance, not a new list.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component8(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component9(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
        level = DeprecationLevel.WARNING
    )
    public operator fun component10(): Signpost? = signpost

    /**
     * The replacement expression calls the constructor with every current property spelled out,
     * which reproduces what a no-argument copy() returns.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "DepartureGuidanceInstruction(id, routeOffset, maneuverPoint, drivingSide, combineWithNext, " +
                "previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)"
        ),
        level = DeprecationLevel.WARNING
    )
    /**
     * Each parameter defaults to the current property value, so copy(routeOffset = d) returns a
     * new instance that differs only in routeOffset. The routePath list and other reference values
     * are passed through as-is rather than duplicated.
     */
    public fun copy(
        id: UniqueId = this.id,
        routeOffset: Distance = this.routeOffset,
        maneuverPoint: GeoPoint = this.maneuverPoint,
        drivingSide: DrivingSide = this.drivingSide,
        combineWithNext: Boolean = this.combineWithNext,
        previousSignificantRoad: Road? = this.previousSignificantRoad,
        nextSignificantRoad: Road? = this.nextSignificantRoad,
        routePath: List<InstructionPoint> = this.routePath,
        intersectionName: String = this.intersectionName,
        signpost: Signpost? = this.signpost
    ): DepartureGuidanceInstruction = DepartureGuidanceInstruction(
        id,
        routeOffset,
        maneuverPoint,
        drivingSide,
        combineWithNext,
        previousSignificantRoad,
        nextSignificantRoad,
        routePath,
        intersectionName,
        signpost
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the runtime class rather than the interface, so another GuidanceInstruction
        // type carrying identical values is never equal to this one.
        if (javaClass != other?.javaClass) return false

        // The smart cast is safe here because the class check above has already returned false for
        // null and for other types.
        other as DepartureGuidanceInstruction

        // Fields are checked in constructor order, and the first mismatch returns false without
        // comparing the rest.
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        // Nullable roads compare equal when both are null; a null on only one side makes the
        // instances unequal.
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares elements pairwise in order, so the same points in a different
        // sequence make the instructions unequal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Combines the same ten fields used by equals, which keeps equal instances producing equal
     * hash codes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies the running value by 31 before adding the next field's hash. For
        // example, if id hashes to 1 and routeOffset hashes to 2, result becomes 31 * 1 + 2 = 33.
        // Int arithmetic wraps on overflow rather than failing.
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // A null road contributes 0 at its position, matching the both-null case that equals
        // treats as equal.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in constructor order. routePath is rendered through the list's own
     * toString, so long paths produce correspondingly long strings.
     */
    override fun toString(): String =
        "DepartureGuidanceInstruction(id=$id, routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, " +
            "drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
