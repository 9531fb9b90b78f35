/*
 * Holds one switch-highway maneuver for turn-by-turn guidance as an immutable value that
 * implements GuidanceInstruction and adds an exit direction and an optional maneuver view. The
 * public constructor never sets the maneuver view. Only the internal constructor and copy store
 * one in the private backing field, and copy takes it from the source instance. Hashing and the
 * string form use only the eleven constructor properties. The numbered component functions and
 * copy let callers destructure and copy this plain class as they would a data class.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.ExperimentalManeuverViewApi
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection

/**
 * A guidance instruction for a switch highway maneuver.
 *
 * @property exitDirection The direction of the exit at the maneuver point.
 * @property id Identifies the instruction.
 * @property routeOffset Distance of the instruction location from the start of the route.
 * @property maneuverPoint Location on the route where the instruction maneuver should be executed.
 * @property drivingSide The driving side to obey for the maneuver.
 * @property combineWithNext True if it is recommended to combine the display of this instruction with the next
 *                           in the instruction list.
 * @property previousSignificantRoad The road prior to the maneuver, if any.
 * @property nextSignificantRoad The road after the maneuver, if any.
 * @property routePath An ordered list of points that mark the path taken by the route at the maneuver.
 * @property intersectionName The name of the intersection.
 * @property signpost The signpost at the maneuver, if any.
 */
@OptIn(ExperimentalManeuverViewApi::class)
class SwitchHighwayGuidanceInstruction(
    val exitDirection: ExitDirection,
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
     * Backing field for maneuverView. It is a var so the internal constructor and copy can fill it
     * after the primary constructor has run, and it stays null for instances built through the
     * public constructor. Marking it experimental keeps every access inside the opt-in scope.
     */
    @ExperimentalManeuverViewApi
    private var _maneuverView: ManeuverView? = null

    /**
     * The maneuver view of this instruction, if any.
     */
    @ExperimentalManeuverViewApi
    val maneuverView: ManeuverView?
        get() = _maneuverView

    /**
     * Module-internal constructor that also accepts a maneuver view. It passes every other value
     * to the primary constructor, whose property initializer first sets the backing field to null.
     */
    @ExperimentalManeuverViewApi
    internal constructor(
        exitDirection: ExitDirection,
        id: UniqueId,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        combineWithNext: Boolean,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = emptyList(),
        intersectionName: String = "",
        signpost: Signpost? = null,
        maneuverView: ManeuverView? = null,
    ) : this(
        exitDirection = exitDirection,
        id = id,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = combineWithNext,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
    ) {
        // This body runs only after delegation and the property initializers finish, so this
        // assignment is the value that remains. A null argument leaves the instruction without a
        // view, just as the public constructor does.
        this._maneuverView = maneuverView
    }

    /**
     * Destructuring support: component1 to component11 follow the primary constructor's parameter
     * order, so val (exit, id, offset) = instruction yields exitDirection, id and routeOffset. The
     * maneuver view has no component and cannot be destructured.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("SwitchHighwayGuidance"),
    )
    operator fun component1(): ExitDirection = exitDirection

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
    )
    operator fun component2(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
    )
    operator fun component3(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
    )
    operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
    )
    /**
     * Fifth position in a destructuring declaration, matching the fifth primary-constructor
     * parameter.
     */
    operator fun component5(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
    )
    operator fun component6(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
    )
    /**
     * Yields null when the instruction was built without a previous road, because the constructor
     * default is null.
     */
    operator fun component7(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
    )
    operator fun component8(): Road? = nextSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
    )
    /**
     * Yields an empty list rather than null when no path was given.
     */
    operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
    )
    operator fun component10(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
    )
    /**
     * Last destructurable position, so a declaration can name at most eleven variables.
     */
    operator fun component11(): Signpost? = signpost

    /**
     * Creates a copy with the given values; the maneuver view is carried over.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "SwitchHighwayGuidanceInstruction(exitDirection, id, routeOffset, maneuverPoint, drivingSide, " +
                "combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
    )
    /**
     * Each parameter defaults to the current value, so copy(combineWithNext = true) changes one
     * field and keeps the other ten.
     */
    fun copy(
        exitDirection: ExitDirection = this.exitDirection,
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
    ): SwitchHighwayGuidanceInstruction {
        // The maneuver view is not among these eleven positional arguments, so the new instance
        // starts without one and gets it in the next statement.
        val instruction = SwitchHighwayGuidanceInstruction(
            exitDirection,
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
        // Reads this instance's view through its getter and writes the new object's private field,
        // which is reachable because both objects are of the same class.
        instruction._maneuverView = maneuverView
        return instruction
    }

    // The maneuver view is not part of equality.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an object is always equal to itself, so no fields need comparing.
        if (this === other) return true
        // A null other yields a null class and returns false. Because the class is final, matching
        // classes mean the same type.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail after the class check above, and it smart-casts other for the field
        // comparisons that follow.
        other as SwitchHighwayGuidanceInstruction

        // Fields are compared in constructor order, and the first mismatch returns false.
        if (exitDirection != other.exitDirection) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        // Nullable roads and signpost compare equal when both sides are null.
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality is element-wise and order-sensitive, so the same points in a different
        // order make the instructions unequal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Folds the same eleven fields that equals compares, so equal instructions get equal hash
     * codes. Each step multiplies the running result by 31 and adds the next field's hash, and Int
     * overflow wraps silently. For example, field hashes 1 then 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = exitDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // An absent road or signpost contributes 0, so a null field hashes the same as a field
        // whose own hash is 0.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the eleven constructor properties in declaration order and leaves out the maneuver
     * view, as equals and hashCode do.
     */
    override fun toString(): String =
        "SwitchHighwayGuidanceInstruction(exitDirection=$exitDirection, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
