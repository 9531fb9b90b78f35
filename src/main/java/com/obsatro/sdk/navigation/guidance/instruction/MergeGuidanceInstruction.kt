/*
 * Holds one merge step of a guidance plan as an immutable value that implements
 * GuidanceInstruction, adding a merge side to the shared instruction fields. Only mergeSide, id,
 * routeOffset, maneuverPoint, drivingSide and combineWithNext must be given; the roads and
 * signpost default to null, routePath to an empty list and intersectionName to an empty string. It
 * is a plain class that supplies the data-class members itself: positional componentN functions,
 * copy, and equals, hashCode and toString over all eleven properties in constructor order. The
 * componentN functions and copy carry warning-level deprecations, so callers still compile but are
 * pointed to the properties and the constructor.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide

/**
 * Represents a merge instruction.
 *
 * @param mergeSide Merge side.
 * @param id A unique identifier assigned to the instruction.
 * @param routeOffset The offset of the instruction along the route.
 * @param maneuverPoint The geographical location of the maneuver point, that is the point where the
 * maneuver needs to be performed.
 * @param drivingSide The driving side at the instruction's location.
 * @param combineWithNext When true, this and the next instruction need to be combined into a single instruction
 * in case they're supposed to be presented to the driver at the same time.
 * @param previousSignificantRoad The road before the intersection.
 * @param nextSignificantRoad The road after the intersection.
 * @param routePath The set of geo points that make up the route path along which the instruction is valid.
 * @param intersectionName The name of the intersection.
 * @param signpost The signpost to provide to the driver, or null.
 */
class MergeGuidanceInstruction(
    val mergeSide: MergeSide?,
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
     * Destructuring reads components by position in constructor order, so `val (side, id) =
     * instruction` calls component1 and component2; each componentN here simply returns the
     * property at that position, and component11 is the last one.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("mergeSide"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component1(): MergeSide? = mergeSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component2(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component3(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component5(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component6(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component7(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component8(): Road? = nextSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component10(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
        level = DeprecationLevel.WARNING,
    )
    operator fun component11(): Signpost? = signpost

    /**
     * Every parameter defaults to the current value, so `copy(combineWithNext = true)` builds a
     * new instance that differs only in that flag; reference values such as the routePath list are
     * handed to the new instance as the same objects.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "MergeGuidanceInstruction(mergeSide, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, " +
                "previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
        level = DeprecationLevel.WARNING,
    )
    fun copy(
        mergeSide: MergeSide? = this.mergeSide,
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
    ): MergeGuidanceInstruction = MergeGuidanceInstruction(
        mergeSide,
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
     * Two instructions are equal only when all eleven properties match; the checks return false at
     * the first mismatch, so their order affects speed but not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, and the class is final, so this rejects null and
        // every other type, including other GuidanceInstruction implementations that have the same
        // field values.
        if (javaClass != other?.javaClass) return false

        // The javaClass check above guarantees this cast succeeds, and it smart-casts other so its
        // properties can be read.
        other as MergeGuidanceInstruction

        if (mergeSide != other.mergeSide) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares the elements pairwise in order, so two paths holding the same
        // points in a different order are not equal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Combines the same eleven properties that equals compares, which keeps equal instances on
     * equal hashes; a property added to equals must be added here too. Nullable properties count
     * as 0 when null, and each step computes 31 times the running value plus the next hash,
     * wrapping silently on Int overflow. Example: with mergeSide null and an id hash of 5, the
     * result is 0 and then 31 * 0 + 5 = 5, and the next step adds the routeOffset hash to 155.
     */
    override fun hashCode(): Int {
        var result = mergeSide?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // A Boolean's hash is 1231 for true and 1237 for false, so the flag changes the result
        // even when every other property is equal.
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all eleven properties in constructor order, and each nested value prints with its own
     * toString. A null prints as "null", and the default empty intersectionName prints as
     * "intersectionName=," with nothing after the equals sign.
     */
    override fun toString(): String =
        "MergeGuidanceInstruction(mergeSide=$mergeSide, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
