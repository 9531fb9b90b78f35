/*
 * Holds one exit-carpool-lane guidance step as an immutable value with eleven constructor
 * properties; all but carpoolLaneDirection implement GuidanceInstruction. The class gives itself
 * value semantics by hand. equals, hashCode and toString each walk the same eleven properties in
 * constructor order. The component functions and copy support positional destructuring and
 * modified copies, and each is marked deprecated at warning level so callers move to the named
 * properties and the constructor. Adding a property means updating equals, hashCode, toString and
 * copy, and adding a new component function.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection

/**
 * Guidance instruction that guides drivers to exit a carpool lane.
 */
public class ExitCarpoolLaneGuidanceInstruction(
    public val carpoolLaneDirection: CarpoolLaneDirection,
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
     * Component numbering follows constructor parameter order, so `val (direction, id) =
     * instruction` yields carpoolLaneDirection and then id. Reordering the constructor without
     * renumbering these functions would silently change what destructuring returns.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("carpoolLaneDirection"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component1(): CarpoolLaneDirection = carpoolLaneDirection

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component2(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component3(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component5(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component6(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component7(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component8(): Road? = nextSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
        level = DeprecationLevel.WARNING,
    )
    public operator fun component10(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * component11 is the last one, matching the eleventh constructor parameter, so destructuring
     * can bind at most eleven names.
     */
    public operator fun component11(): Signpost? = signpost

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "ExitCarpoolLaneGuidanceInstruction(carpoolLaneDirection, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Each parameter defaults to this instance's current value, so `copy(routeOffset = d)` changes
     * only routeOffset. References such as routePath, the roads and signpost are passed to the new
     * instance as the same objects.
     */
    public fun copy(
        carpoolLaneDirection: CarpoolLaneDirection = this.carpoolLaneDirection,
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
    ): ExitCarpoolLaneGuidanceInstruction = ExitCarpoolLaneGuidanceInstruction(
        carpoolLaneDirection,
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
     * Equality covers all eleven properties, so two instructions that share an id but differ in
     * any other property are unequal.
     */
    override fun equals(other: Any?): Boolean {
        // A reference to the same object returns true without checking any properties.
        if (this === other) return true
        // This returns false for null, because `other?.javaClass` is then null. It also returns
        // false for any other class, including another GuidanceInstruction kind whose shared
        // properties all match.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here, because the class check above has already passed.
        other as ExitCarpoolLaneGuidanceInstruction

        // Checks stop at the first mismatch, so their order changes only how much work is done,
        // never the result.
        if (carpoolLaneDirection != other.carpoolLaneDirection) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares the points element by element and in order, so two separate lists
        // holding equal points count as equal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Starts from the carpoolLaneDirection hash, then multiplies by 31 and adds each next
     * property's hash, following the equals order so equal instances always hash alike. For
     * example, with hashes 2 and 5 for the first two properties, the result after id is 31*2+5 =
     * 67. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = carpoolLaneDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // On the JVM, Boolean hashes to 1231 for true and 1237 for false, so combineWithNext
        // always changes the running value.
        result = 31 * result + combineWithNext.hashCode()
        // A null road contributes 0 at its step, so the result then depends only on the other
        // properties.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        // signpost follows the same null-to-0 rule as the two roads above.
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property as name=value in constructor order, using each value's own toString. A
     * null road or signpost prints as null.
     */
    override fun toString(): String =
        "ExitCarpoolLaneGuidanceInstruction(carpoolLaneDirection=$carpoolLaneDirection, id=$id, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost)"
}
