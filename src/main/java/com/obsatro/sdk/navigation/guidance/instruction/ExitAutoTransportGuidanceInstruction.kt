/*
 * Represents the guidance given when a route leaves an auto transport segment as an immutable
 * value, pairing the transport type and an optional border crossing with the common
 * GuidanceInstruction properties. Optional roads, signpost, path and intersection name have
 * constructor defaults, so callers may pass only the seven leading values. equals, hashCode and
 * toString each walk all twelve constructor properties in declaration order. The componentN
 * operators support positional destructuring in that same order, and copy builds a new instance
 * with only the named values replaced.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType

/**
 * Generated when the route exits an auto transport segment.
 * @property autoTransportType Auto transport type.
 * @property borderCrossing Border crossing places, if they are crossed.
 * @property id Guidance instruction ID.
 * @property routeOffset Distance from the start of the route to the maneuver point.
 * @property maneuverPoint Geographic coordinates of the maneuver point.
 * @property drivingSide Side of the road the maneuver is performed.
 * @property combineWithNext Flag indicating whether the instruction can be combined with the next instruction in the user interface.
 * @property previousSignificantRoad Optional: road being left at maneuver point.
 * @property nextSignificantRoad Optional: road immediately following the maneuver point.
 * @property routePath Optional: instruction path coordinates and geometry indexes.
 * @property intersectionName Optional: maneuver intersection name.
 * @property signpost Optional: signpost associated with the maneuver.
 */
class ExitAutoTransportGuidanceInstruction(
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

    /**
     * The componentN operators let callers write val (type, crossing, id) = instruction, where
     * position n maps to the nth constructor parameter. Reordering the constructor would therefore
     * silently change what existing destructuring code receives, even though it still compiles.
     */
    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("autoTransportType"),
    )
    operator fun component1(): AutoTransportType = autoTransportType

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("borderCrossing"),
    )
    operator fun component2(): BorderCrossing? = borderCrossing

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("id"),
    )
    operator fun component3(): UniqueId = id

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("routeOffset"),
    )
    operator fun component4(): Distance = routeOffset

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("maneuverPoint"),
    )
    operator fun component5(): GeoPoint = maneuverPoint

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("drivingSide"),
    )
    operator fun component6(): DrivingSide = drivingSide

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("combineWithNext"),
    )
    operator fun component7(): Boolean = combineWithNext

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("previousSignificantRoad"),
    )
    operator fun component8(): Road? = previousSignificantRoad

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("nextSignificantRoad"),
    )
    operator fun component9(): Road? = nextSignificantRoad

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("routePath"),
    )
    operator fun component10(): List<InstructionPoint> = routePath

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("intersectionName"),
    )
    operator fun component11(): String = intersectionName

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith("signpost"),
    )
    operator fun component12(): Signpost? = signpost

    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "ExitAutoTransportGuidanceInstruction(autoTransportType, borderCrossing, id, routeOffset, " +
                "maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, " +
                "routePath, intersectionName, signpost)",
        ),
    )
    /**
     * Each parameter defaults to the receiver's current value, so copy(combineWithNext = true)
     * returns a new instance that differs only in that flag, and the receiver is left unchanged.
     * Reference values such as the routePath list are handed to the new instance as the same
     * object, not duplicated.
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
    ): ExitAutoTransportGuidanceInstruction = ExitAutoTransportGuidanceInstruction(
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

    /**
     * Two instances are equal only when every one of the twelve properties matches. Nullable
     * properties count as equal when both are null, and routePath uses List equality, which is
     * element-wise and order-sensitive.
     */
    override fun equals(other: Any?): Boolean {
        // This identity check returns early when both references point to the same object, which
        // skips the twelve property comparisons.
        if (this === other) return true
        // The exact runtime class is compared, so a null argument gives false, because
        // other?.javaClass is then null. A different GuidanceInstruction implementation holding
        // identical values is also never equal to this one.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above already guarantees the type.
        other as ExitAutoTransportGuidanceInstruction

        // Comparison stops at the first mismatching property and returns false, so the order of
        // these checks affects cost but not the result.
        if (autoTransportType != other.autoTransportType) return false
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
     * Hashes combine in the same order as equals, with a multiplier of 31 at each step, so equal
     * instances always produce equal hashes. Any new property must be added to both methods.
     * Intermediate values can overflow Int and wrap around, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = autoTransportType.hashCode()
        // A null borderCrossing contributes 0, so with an autoTransportType hash of h the running
        // result here becomes 31 * h + 0.
        result = 31 * result + (borderCrossing?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // On the JVM, Boolean hashing yields 1231 for true and 1237 for false, so flipping
        // combineWithNext changes this step's contribution by 6.
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * The text form names every property in declaration order as name=value, and null values
     * appear as the word null. It is meant for logging and debugging rather than for parsing.
     */
    override fun toString(): String =
        "ExitAutoTransportGuidanceInstruction(autoTransportType=$autoTransportType, " +
            "borderCrossing=$borderCrossing, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
