/*
 * Holds one guidance instruction for entering a carpool lane: carpoolLaneDirection plus the
 * properties that GuidanceInstruction requires. The class is a plain class, so destructuring,
 * copying, equality, hashing and the string form are all written by hand here. Each of them covers
 * the same eleven properties in constructor order. The componentN functions and copy are
 * deprecated at warning level in favour of property access and the constructor. Adding a property
 * therefore means updating the constructor, equals, hashCode and toString, and also copy and a new
 * component function while those remain.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection

/**
 * Enter carpool lane guidance instruction.
 */
public class EnterCarpoolLaneGuidanceInstruction(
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
     * The component functions keep constructor order, so `val (direction, instructionId) =
     * instruction` binds carpoolLaneDirection, then id. If a constructor parameter is added or
     * moved, keep these numbered positions aligned with it.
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
    public operator fun component11(): Signpost? = signpost

    /**
     * The suggested replacement is a full constructor call, which only builds the same instance
     * that copy would build when no argument is overridden.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "EnterCarpoolLaneGuidanceInstruction(carpoolLaneDirection, id, routeOffset, maneuverPoint, " +
                "drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, " +
                "intersectionName, signpost)",
        ),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Every parameter defaults to this instance's current value. For example, copy(signpost =
     * null) keeps the other ten values, returns a new instance with no signpost, and leaves this
     * one untouched.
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
    ): EnterCarpoolLaneGuidanceInstruction = EnterCarpoolLaneGuidanceInstruction(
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

    override fun equals(other: Any?): Boolean {
        // A reference to the same object is equal without comparing any fields.
        if (this === other) return true
        // Exact class match, subclasses are never equal
        if (javaClass != other?.javaClass) return false
        // The class check above guarantees that this cast succeeds, and it smart-casts other for
        // the field comparisons below.
        other as EnterCarpoolLaneGuidanceInstruction
        // Fields are compared in constructor order, and the first difference returns false. The
        // nullable previousSignificantRoad, nextSignificantRoad and signpost use ==, so two nulls
        // count as equal and null never equals a non-null value.
        if (carpoolLaneDirection != other.carpoolLaneDirection) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares elements pairwise and in order, so two paths with the same points
        // in a different order are not equal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same eleven properties that equals checks, so equal instances
        // always hash alike. Each step multiplies the running value by 31 and adds the next hash;
        // for example, field hashes 1 and 2 give 31 * 1 + 2 = 33. Int overflow simply wraps.
        var result = carpoolLaneDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // A null road or signpost contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints each property as name=value in constructor order, using each value's own toString. A
     * null road or signpost appears as "null".
     */
    override fun toString(): String =
        "EnterCarpoolLaneGuidanceInstruction(carpoolLaneDirection=$carpoolLaneDirection, id=$id, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost)"
}
