/*
 * Holds a border crossing guidance instruction as an immutable value: the border crossing details
 * plus the shared GuidanceInstruction properties, where the optional roads and signpost default to
 * null and the path and intersection name default to empty. Value behaviour is written out by hand
 * in a plain, final class: componentN operators allow destructuring, copy builds a new instance
 * with chosen fields replaced, and equals, hashCode and toString cover every property. The
 * operators and copy are deprecated at warning level, and their replacements point to the named
 * properties and the constructor. Adding a property means updating equals, hashCode, toString,
 * copy and the components together, or equal-looking instances will compare or hash differently.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint

/**
 * Representation of a border crossing instruction.
 */
public class BorderCrossingGuidanceInstruction(
    /**
     * The border crossing details associated to [maneuverPoint].
     */
    val borderCrossing: BorderCrossing,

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
     * Destructuring positions are fixed by these explicit functions, not by the constructor, so
     * `val (crossing, id) = instruction` yields borderCrossing then id; reordering constructor
     * parameters leaves callers unaffected, but renumbering these breaks them silently.
     */
    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("borderCrossing"),
        DeprecationLevel.WARNING,
    )
    public operator fun component1(): BorderCrossing = borderCrossing

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("id"),
        DeprecationLevel.WARNING,
    )
    public operator fun component2(): UniqueId = id

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("routeOffset"),
        DeprecationLevel.WARNING,
    )
    public operator fun component3(): Distance = routeOffset

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("maneuverPoint"),
        DeprecationLevel.WARNING,
    )
    public operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("drivingSide"),
        DeprecationLevel.WARNING,
    )
    public operator fun component5(): DrivingSide = drivingSide

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("combineWithNext"),
        DeprecationLevel.WARNING,
    )
    public operator fun component6(): Boolean = combineWithNext

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("previousSignificantRoad"),
        DeprecationLevel.WARNING,
    )
    public operator fun component7(): Road? = previousSignificantRoad

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("nextSignificantRoad"),
        DeprecationLevel.WARNING,
    )
    public operator fun component8(): Road? = nextSignificantRoad

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("routePath"),
        DeprecationLevel.WARNING,
    )
    public operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("intersectionName"),
        DeprecationLevel.WARNING,
    )
    public operator fun component10(): String = intersectionName

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("signpost"),
        DeprecationLevel.WARNING,
    )
    /**
     * The eleventh component is the last constructor property, so destructuring covers every
     * stored value in constructor order.
     */
    public operator fun component11(): Signpost? = signpost

    /**
     * Each parameter defaults to the current value, so copy(combineWithNext = true) returns a new
     * instance that differs only in that flag; routePath and the other references are passed on as
     * they are, so the new instance shares them with this one.
     */
    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "BorderCrossingGuidanceInstruction(borderCrossing, id, routeOffset, maneuverPoint, drivingSide, " +
                "combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
        DeprecationLevel.WARNING,
    )
    public fun copy(
        borderCrossing: BorderCrossing = this.borderCrossing,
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
    ): BorderCrossingGuidanceInstruction = BorderCrossingGuidanceInstruction(
        borderCrossing,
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
     * The javaClass check returns false for null and for any other type, which makes the cast
     * below safe; since the class cannot be subclassed, this matches an is-check here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BorderCrossingGuidanceInstruction

        // Every property takes part, so two instances with the same id but different routeOffset
        // are unequal; routePath compares element by element through List.equals.
        if (borderCrossing != other.borderCrossing) return false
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
     * Combines the same eleven properties that equals compares, so equal instances always hash
     * alike; for two fields with hashes 2 and 3 the result is 31 * 2 + 3 = 65, and Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = borderCrossing.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // Null optional values add 0, matching equals, where two nulls count as equal.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in constructor order; routePath goes through List.toString, so a long
     * path gives a long string.
     */
    override fun toString(): String =
        "BorderCrossingGuidanceInstruction(borderCrossing=$borderCrossing, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
