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
 * Encapsulates guidance instruction for exiting a highway.
 *
 * @property exitDirection The direction of the highway exit.
 * @property id The unique identifier of the instruction.
 * @property routeOffset The offset along the route where the instruction should be triggered.
 * @property maneuverPoint The point along the route where the maneuver is performed.
 * @property drivingSide The side of the road to drive on.
 * @property combineWithNext Indicates whether this instruction should be combined with the next one.
 *           Combining two GuidanceInstructions might be used by a renderer to combine the display of the two GuidanceInstructions
 * @property previousSignificantRoad The previous significant road that should be included in this guidance.
 * @property nextSignificantRoad The next significant road that should be included in this guidance.
 * @property routePath A list of instruction points along the route.
 * @property intersectionName The name of the intersection, or an empty string if unnamed.
 * @property signpost The signpost associated with the maneuver, or null if not available.
 *
 * @property maneuverView The maneuver view associated with the instruction.
 */

public class ExitHighwayGuidanceInstruction(
    val exitDirection: ExitDirection,
    override val id: UniqueId,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    override val combineWithNext: Boolean,
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<InstructionPoint> = listOf(),
    override val intersectionName: String = "",
    override val signpost: Signpost? = null,
) : GuidanceInstruction {
    /**
     * This is only ever set by the secondary constructor and by copy. An instance built through
     * the primary constructor keeps null.
     */
    private var _maneuverView: ManeuverView? = null

    /**
     * The getter is marked experimental, so callers inside this class that read it, such as copy,
     * must opt in.
     */
    @ExperimentalManeuverViewApi
    public val maneuverView: ManeuverView?
        get() {
            return _maneuverView
        }

    /**
     * Constructs ExitHighwayGuidanceInstruction with the given maneuverView.
     */
    @ExperimentalManeuverViewApi
    public constructor(
        exitDirection: ExitDirection,
        id: UniqueId,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        combineWithNext: Boolean,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = listOf(),
        intersectionName: String = "",
        signpost: Signpost? = null,
        maneuverView: ManeuverView? = null)
            : this(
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
        signpost) {
        // The assignment runs after delegation, because the primary constructor has no slot for
        // the view.
        this._maneuverView = maneuverView
    }

    /**
     * The component functions follow the primary-constructor parameter order. Destructuring
     * positions depend on it, so component1 is exitDirection and component11 is signpost. There is
     * no component for maneuverView.
     */
    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("exitDirection"))
    public operator fun component1(): ExitDirection = exitDirection

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("id"))
    public operator fun component2(): UniqueId = id

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routeOffset"))
    public operator fun component3(): Distance = routeOffset

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("maneuverPoint"))
    public operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("drivingSide"))
    public operator fun component5(): DrivingSide = drivingSide

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("combineWithNext"))
    public operator fun component6(): Boolean = combineWithNext

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("previousSignificantRoad"))
    public operator fun component7(): Road? = previousSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("nextSignificantRoad"))
    public operator fun component8(): Road? = nextSignificantRoad

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("routePath"))
    public operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("intersectionName"))
    public operator fun component10(): String = intersectionName

    @Deprecated("This will be removed from future releases after 2025-10-10.", ReplaceWith("signpost"))
    public operator fun component11(): Signpost? = signpost

    /**
     * Creates a copy of this instruction; the maneuver view is carried over to the copy.
     */
    @Deprecated(
        "This will be removed from future releases after 2025-10-10.",
        ReplaceWith(
            "ExitHighwayGuidanceInstruction(exitDirection, id, routeOffset, maneuverPoint, drivingSide, combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, signpost)"
        )
    )
    /**
     * The opt-in is needed here only because the body reads maneuverView.
     */
    @OptIn(ExperimentalManeuverViewApi::class)
    public fun copy(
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
    ): ExitHighwayGuidanceInstruction {
        // This builds through the primary constructor. It then sets the private field directly
        // rather than calling the experimental constructor.
        val instruction = ExitHighwayGuidanceInstruction(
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
        // The maneuver view is copied from this instance because copy has no parameter for it. A
        // copy therefore cannot change the view. The ReplaceWith call uses the primary
        // constructor, so code migrated that way gets a null view.
        instruction._maneuverView = maneuverView
        return instruction
    }

    /**
     * Equality, hashCode and toString cover only the eleven primary-constructor properties. Two
     * instructions that differ only in their maneuver view are equal and hash alike. Any new
     * property must be added to equals, hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so comparing javaClass means both objects are exactly this type. A
        // null other also fails here.
        if (javaClass != other?.javaClass) return false

        // This smart-cast is safe after the javaClass check above.
        other as ExitHighwayGuidanceInstruction

        if (exitDirection != other.exitDirection) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // routePath is compared with List equality, so lists are equal when their elements match
        // in order.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * The fields are mixed with the usual 31 multiplier. A null nullable property contributes 0.
     * Field order here affects the hash value but not correctness. For example, a field with hash
     * h that follows a running result r becomes 31 * r + h.
     */
    override fun hashCode(): Int {
        var result = exitDirection.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * maneuverView is left out, matching equals and hashCode.
     */
    override fun toString(): String =
        "ExitHighwayGuidanceInstruction(exitDirection=$exitDirection, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
