/*
 * Holds one fork guidance instruction: the branch to take, plus the shared GuidanceInstruction
 * fields such as id, route offset, maneuver point, roads, path and signpost. The primary
 * constructor leaves the optional maneuver view unset. The experimental secondary constructor
 * delegates to it and then stores the view in a private backing field, which is exposed read-only.
 * Hand-written equals, hashCode, toString and componentN functions give data-class-like behaviour
 * over the eleven constructor values, and copy rebuilds an instance and carries the view across.
 * The maneuver view takes no part in equality, hashing or the string form.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.ExperimentalManeuverViewApi
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.fork.ForkDirection

/**
 * Represents a fork guidance instruction.
 *
 * Will be issued when user needs to decide which way to take at a fork.
 *
 * @param forkDirection See [ForkDirection].
 * @param id The identifier of the instruction.
 * @param routeOffset The distance to the starting point of the instruction from the start of the route.
 * @param maneuverPoint The location of the maneuver point.
 * @param drivingSide The driving side the instruction is valid for.
 * @param combineWithNext Indicates whether this instruction should be combined with the next instruction.
 * @param previousSignificantRoad The significant road the user is currently on.
 * @param nextSignificantRoad The significant road after the maneuver.
 * @param routePath The path of the route associated with the instruction.
 * @param intersectionName The name of the intersection where the instruction occurs.
 * @param signpost The signpost associated with the [ForkGuidanceInstruction].
 */
class ForkGuidanceInstruction(
    public val forkDirection: ForkDirection,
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
     * Only two places write this field: the secondary constructor, and copy on the new instance.
     * After construction the view cannot be changed from outside the class.
     */
    private var _maneuverView: ManeuverView? = null

    /**
     * Holistic information about the maneuver.
     */
    @ExperimentalManeuverViewApi
    public val maneuverView: ManeuverView?
        get() = _maneuverView

    /**
     * Kotlin runs the delegated primary constructor before this body, so all eleven values are set
     * before the view is assigned. The experimental marker means callers must opt in before they
     * can pass a view.
     */
    @ExperimentalManeuverViewApi
    public constructor(
        forkDirection: ForkDirection,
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
        view: ManeuverView? = null,
    ) : this(
        forkDirection,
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
    ) {
        // Passing a null view leaves the field at its default null, the same result as calling the
        // primary constructor.
        _maneuverView = view
    }

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("forkDirection"),
    )
    /**
     * The componentN operators keep destructuring working, for example val (direction, id) =
     * instruction. They follow the constructor's parameter order, so component1 yields
     * forkDirection.
     */
    public operator fun component1(): ForkDirection = forkDirection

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
     * This is the last component. The maneuver view has no componentN, so destructuring can never
     * reach it.
     */
    public operator fun component11(): Signpost? = signpost

    /**
     * Creates a copy of this instruction; the maneuver view is carried over.
     */
    @OptIn(ExperimentalManeuverViewApi::class)
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "ForkGuidanceInstruction(forkDirection, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, " +
                "previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)",
        ),
    )
    /**
     * Every parameter defaults to the current value, so copy(combineWithNext = true) changes one
     * field and keeps the other ten. The view cannot be set through copy; it always comes from
     * this instance.
     */
    public fun copy(
        forkDirection: ForkDirection = this.forkDirection,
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
    ): ForkGuidanceInstruction {
        // The primary constructor takes no view parameter, so the view is assigned directly on the
        // new object below.
        val instruction = ForkGuidanceInstruction(
            forkDirection,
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
        // Writing another instance's private field is allowed because Kotlin private members are
        // visible within the whole class. Reading maneuverView relies on the OptIn declared on
        // copy.
        instruction._maneuverView = maneuverView
        return instruction
    }

    /**
     * Compares the eleven constructor values in declaration order and returns false at the first
     * difference. The maneuver view is not compared, so two instances that differ only in their
     * view are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check only matches another ForkGuidanceInstruction. Any
        // other GuidanceInstruction implementation is unequal, even with identical values.
        if (other is ForkGuidanceInstruction) {
            if (this.forkDirection != other.forkDirection) return false
            if (this.id != other.id) return false
            if (this.routeOffset != other.routeOffset) return false
            if (this.maneuverPoint != other.maneuverPoint) return false
            if (this.drivingSide != other.drivingSide) return false
            if (this.combineWithNext != other.combineWithNext) return false
            if (this.previousSignificantRoad != other.previousSignificantRoad) return false
            if (this.nextSignificantRoad != other.nextSignificantRoad) return false
            // List equality compares elements pairwise in order, so the same points in a different
            // order make the instructions unequal.
            if (this.routePath != other.routePath) return false
            if (this.intersectionName != other.intersectionName) return false
            if (this.signpost != other.signpost) return false
            return true
        }
        return false
    }

    /**
     * Folds the same eleven values as equals, using the multiplier 31, which keeps the rule that
     * equal instances have equal hashes. The view is left out here too. For example, starting from
     * h = forkDirection's hash, the next step is 31 * h + id's hash, and Int overflow simply wraps
     * around.
     */
    override fun hashCode(): Int {
        var result = forkDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // For a nullable Road this calls Kotlin's Any?.hashCode extension, which returns 0 for
        // null, so a missing road needs no explicit check.
        result = 31 * result + previousSignificantRoad.hashCode()
        result = 31 * result + nextSignificantRoad.hashCode()
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        // The explicit null check has the same effect as the extension above: a missing signpost
        // contributes 0.
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the eleven values in constructor order and omits the maneuver view, matching what
     * equals compares.
     */
    override fun toString(): String {
        return "ForkGuidanceInstruction(forkDirection=$forkDirection, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
    }
}
