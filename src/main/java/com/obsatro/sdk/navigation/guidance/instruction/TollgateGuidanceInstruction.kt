/*
 * Carries the data of a single tollgate guidance instruction as an immutable value that implements
 * GuidanceInstruction. It adds the tollgate name and the set of accepted payment types to the
 * common instruction properties. The deprecated componentN functions and copy give callers the
 * same API a data class would, so existing destructuring and copy calls still compile, with a
 * warning. equals, hashCode and toString all cover the same twelve properties, in constructor
 * order, so equal instances hash and print alike.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.InstructionPoint

/**
 * Tollgate guidance instruction.
 * @property tollgateName Tollgate name.
 * @property paymentTypes Payment types for tollgate.
 */
class TollgateGuidanceInstruction(
    val tollgateName: String,
    val paymentTypes: Set<TollgatePaymentType>,
    override val id: UniqueId,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    override val combineWithNext: Boolean,
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<InstructionPoint> = emptyList(),
    override val intersectionName: String = "",
    override val signpost: Signpost? = null
) : GuidanceInstruction {

    /**
     * The component functions follow constructor order, so `val (name, types, id) = instruction`
     * binds exactly as a data class would. Reordering the constructor parameters or renumbering
     * these functions would silently change what existing destructuring declarations receive.
     * WARNING level keeps such callers compiling.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("tolgateName"),
        level = DeprecationLevel.WARNING
    )
    operator fun component1(): String = tollgateName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("paymentTypes"),
        level = DeprecationLevel.WARNING
    )
    operator fun component2(): Set<TollgatePaymentType> = paymentTypes

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
        level = DeprecationLevel.WARNING
    )
    operator fun component3(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
        level = DeprecationLevel.WARNING
    )
    operator fun component4(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
        level = DeprecationLevel.WARNING
    )
    operator fun component5(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
        level = DeprecationLevel.WARNING
    )
    operator fun component6(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
        level = DeprecationLevel.WARNING
    )
    operator fun component7(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Returns null when the caller did not supply a previous road, since that is the constructor
     * default.
     */
    operator fun component8(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
        level = DeprecationLevel.WARNING
    )
    operator fun component9(): Road? = nextSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Returns an empty list when no path was supplied, so destructured callers never see null
     * here.
     */
    operator fun component10(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
        level = DeprecationLevel.WARNING
    )
    operator fun component11(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Null is a valid result and means the instruction was built without a signpost.
     */
    operator fun component12(): Signpost? = signpost

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "TollgateGuidanceInstruction(tollgateName, paymentTypes, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)"
        ),
        level = DeprecationLevel.WARNING
    )
    /**
     * Each parameter defaults to the current value, so `copy(signpost = null)` returns a new
     * instance that differs only in its signpost. The new instance holds the same set and list
     * references as this one.
     */
    fun copy(
        tollgateName: String = this.tollgateName,
        paymentTypes: Set<TollgatePaymentType> = this.paymentTypes,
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
    ): TollgateGuidanceInstruction = TollgateGuidanceInstruction(
        tollgateName,
        paymentTypes,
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

    /**
     * Value equality over all twelve properties, in the same order that hashCode folds them.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, which skips the field comparisons when an instance is compared with
        // itself.
        if (this === other) return true
        // Only instances of exactly this class are considered equal.
        if (javaClass != other?.javaClass) return false
        // This smart cast cannot fail, because the class check above has already returned false
        // for null and for any other runtime class, subclasses included.
        other as TollgateGuidanceInstruction
        if (tollgateName != other.tollgateName) return false
        // Set equality ignores element order, so two instructions listing the same payment types
        // in different orders are equal.
        if (paymentTypes != other.paymentTypes) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality depends on order, so the same points in a different sequence make the
        // instructions unequal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        return true
    }

    /**
     * Folds each field's hash with the factor 31, in equals order, so equal instances always
     * produce equal hashes. With two fields the result would be 31 * hash(tollgateName) +
     * hash(paymentTypes). Any field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = tollgateName.hashCode()
        result = 31 * result + paymentTypes.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // A null road contributes 0 instead of throwing. A present road whose hash happens to be 0
        // collides with it here, but equals still tells the two apart.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property as name=value in constructor order, in the form a data class would
     * generate, so log output keeps its familiar shape.
     */
    override fun toString(): String =
        "TollgateGuidanceInstruction(tollgateName=$tollgateName, paymentTypes=$paymentTypes, id=$id, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost)"
}
