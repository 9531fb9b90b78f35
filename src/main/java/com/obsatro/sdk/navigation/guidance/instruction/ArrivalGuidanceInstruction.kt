/*
 * Carries the data for the arrival step of guidance as an immutable value that implements
 * GuidanceInstruction, and writes by hand the members a data class would generate: positional
 * component operators, copy, structural equality, hashing and a text form. All of them follow the
 * constructor order, with arrivalSide first and then the interface's properties. The optional
 * properties default to null, an empty list or an empty string. equals and hashCode read the same
 * eleven properties, so any two equal instances also hash alike. The deprecated members point
 * callers to plain property reads and direct construction.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition

/**
 * Arrival instruction.
 *
 * @property id Id of the instruction.
 * @property routeOffset Route offset.
 * @property maneuverPoint Maneuver point of the instruction.
 * @property drivingSide Side where driving will be performed.
 * @property combineWithNext Whether the contained step is to be combined with the step that follows, or not.
 * @property previousSignificantRoad Previous significant road.
 * @property nextSignificantRoad Next significant road.
 * @property routePath Path of the route up to the instruction.
 * @property intersectionName Name of the intersection where `field:destination` is located.
 * @property signpost Electronic signs along to the route to guide drivers to major roads, destinations, and points of interest.
 * @property arrivalSide Relative position (`field:left` or `field:right`) of the `field:destination` from which you approach it.
 *
 */
public class ArrivalGuidanceInstruction(
    public val arrivalSide: ItineraryPointRelativePosition,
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
     * Destructuring such as val (side, id) = instruction still compiles through these operators
     * but raises deprecation warnings, and positions follow the constructor, so component1 is
     * arrivalSide, not id.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("arrivalSide"),
    )
    public operator fun component1(): ItineraryPointRelativePosition = arrivalSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
    )
    public operator fun component2(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
    )
    public operator fun component3(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
    )
    public operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
    )
    public operator fun component5(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
    )
    public operator fun component6(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
    )
    public operator fun component7(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
    )
    public operator fun component8(): Road? = nextSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
    )
    public operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
    )
    public operator fun component10(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
    )
    /**
     * component11 is the last operator, so destructuring more than eleven names does not compile.
     */
    public operator fun component11(): Signpost? = signpost

    /**
     * The replacement is a full constructor call, because every property must be passed explicitly
     * once copy is gone.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "ArrivalGuidanceInstruction(arrivalSide, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, " +
                "previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
    )
    /**
     * Each parameter defaults to the current value, so copy(signpost = null) gives an instance
     * that differs only in signpost; the new instance gets the same routePath list reference
     * rather than a new list.
     */
    public fun copy(
        arrivalSide: ItineraryPointRelativePosition = this.arrivalSide,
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
    ): ArrivalGuidanceInstruction = ArrivalGuidanceInstruction(
        arrivalSide,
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
     * Structural equality over all eleven properties, checked in constructor order and stopping at
     * the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass and so returns false here, and an object of any other
        // runtime class is also unequal.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast cannot fail, and it lets the lines below
        // read other's properties.
        other as ArrivalGuidanceInstruction

        if (arrivalSide != other.arrivalSide) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares elements pairwise in order, so two paths holding the same points
        // in a different order are unequal.
        if (routePath != other.routePath) return false
        // Two instances built with the default empty intersectionName compare equal on this field.
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Folds the same properties as equals with the multiplier 31, in the same order, so the result
     * depends on field order as well as on values. For example, hashes 1 and 2 for the first two
     * fields give 31 * 1 + 2 = 33, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = arrivalSide.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // A null road contributes 0, so null roads on both sides hash equally, matching the
        // null-to-null equality in equals.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all eleven properties in constructor order using each value's own toString, and
     * nullable properties that are null print as null.
     */
    override fun toString(): String =
        "ArrivalGuidanceInstruction(arrivalSide=$arrivalSide, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
