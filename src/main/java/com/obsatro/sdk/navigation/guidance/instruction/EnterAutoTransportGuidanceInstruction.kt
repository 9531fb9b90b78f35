/*
 * Holds the data for a guidance instruction about entering an auto-transport segment as an
 * immutable value. It pairs the transport type and an optional border crossing with the properties
 * required by GuidanceInstruction. Values are set only through the constructor, and copy builds a
 * changed instance instead of mutating one. The component functions, copy, equals, hashCode and
 * toString each walk the same twelve properties in constructor order, so adding or reordering a
 * property means updating all of them together.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType

/**
 * Only the first seven parameters are required. The last five default to null, an empty list or an
 * empty string, so callers with no road, path, name or signpost data can leave them out.
 * Positional callers must keep this parameter order, which the componentN numbering also follows.
 */
class EnterAutoTransportGuidanceInstruction(
    val autoTransportType: AutoTransportType,
    val borderCrossing: BorderCrossing?,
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

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("autoTransportType"),
        DeprecationLevel.WARNING,
    )
    /**
     * The componentN functions let callers destructure an instance by position: for example, val
     * (type, crossing) = instruction binds component1 and component2. Each one returns the
     * property at the matching position, and its call sites get a deprecation warning that points
     * to the named property instead.
     */
    operator fun component1(): AutoTransportType = autoTransportType

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("borderCrossing"),
        DeprecationLevel.WARNING,
    )
    operator fun component2(): BorderCrossing? = borderCrossing

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("id"),
        DeprecationLevel.WARNING,
    )
    operator fun component3(): UniqueId = id

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("routeOffset"),
        DeprecationLevel.WARNING,
    )
    operator fun component4(): Distance = routeOffset

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("maneuverPoint"),
        DeprecationLevel.WARNING,
    )
    operator fun component5(): GeoPoint = maneuverPoint

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("drivingSide"),
        DeprecationLevel.WARNING,
    )
    operator fun component6(): DrivingSide = drivingSide

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("combineWithNext"),
        DeprecationLevel.WARNING,
    )
    operator fun component7(): Boolean = combineWithNext

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("previousSignificantRoad"),
        DeprecationLevel.WARNING,
    )
    operator fun component8(): Road? = previousSignificantRoad

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("nextSignificantRoad"),
        DeprecationLevel.WARNING,
    )
    operator fun component9(): Road? = nextSignificantRoad

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("routePath"),
        DeprecationLevel.WARNING,
    )
    operator fun component10(): List<InstructionPoint> = routePath

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("intersectionName"),
        DeprecationLevel.WARNING,
    )
    operator fun component11(): String = intersectionName

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("signpost"),
        DeprecationLevel.WARNING,
    )
    operator fun component12(): Signpost? = signpost

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "EnterAutoTransportGuidanceInstruction(autoTransportType, borderCrossing, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
        DeprecationLevel.WARNING,
    )
    /**
     * Every parameter defaults to this instance's current value, so only the named arguments
     * change anything. For example, copy(combineWithNext = true) on an instance whose
     * combineWithNext is false returns a new object that matches the original in the other eleven
     * properties. The original is left unchanged, and routePath is passed on as the same list
     * reference, so both instances share one list.
     */
    fun copy(
        autoTransportType: AutoTransportType = this.autoTransportType,
        borderCrossing: BorderCrossing? = this.borderCrossing,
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
    ): EnterAutoTransportGuidanceInstruction = EnterAutoTransportGuidanceInstruction(
        autoTransportType,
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

    override fun equals(other: Any?): Boolean {
        // Returns early when both references point to the same object, skipping the field checks.
        if (this === other) return true
        // Comparing runtime classes rejects null and objects of any other type. Because the class
        // is final, only another EnterAutoTransportGuidanceInstruction gets past this check.
        if (javaClass != other?.javaClass) return false
        // This cast cannot fail, since the class check above has already passed.
        other as EnterAutoTransportGuidanceInstruction
        if (autoTransportType != other.autoTransportType) return false
        if (borderCrossing != other.borderCrossing) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality compares elements pairwise and in order, so the same points in a different
        // order make the instances unequal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same twelve properties as equals, so equal instances always produce equal
        // hashes. Each step multiplies the running value by 31 and adds the next property's hash,
        // and a null property adds 0. For example, with borderCrossing null, the second step
        // yields 31 × the hash of autoTransportType.
        var result = autoTransportType.hashCode()
        result = 31 * result + (borderCrossing?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // Boolean hashes follow the standard Java values, which differ for true and false, so
        // flipping this flag changes the result.
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all twelve properties in constructor order, each rendered by its own toString, with
     * null values shown as null.
     */
    override fun toString(): String =
        "EnterAutoTransportGuidanceInstruction(autoTransportType=$autoTransportType, " +
            "borderCrossing=$borderCrossing, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
