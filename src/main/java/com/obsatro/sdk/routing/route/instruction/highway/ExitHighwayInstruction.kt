package com.obsatro.sdk.routing.route.instruction.highway

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.common.ExperimentalManeuverViewApi
import com.obsatro.sdk.routing.common.ExperimentalTrifurcationApi
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection
import com.obsatro.sdk.routing.route.instruction.common.ExitDirectionNew
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/**
 * This instruction tells the user to take an exit from a highway.
 *
 * @property exitDirection The direction to take.
 * @property routeOffset The distance along the route after which this instruction belongs to.
 * @property maneuverPoint The point by which the maneuver must be done.
 * @property drivingSide Whether traffic drive on the the left side or right side of the road.
 * @property combineWithNext Whether this instruction should be combined with the next in the list.
 * @property announcements Announcements describing the maneuver.
 * @property previousSignificantRoad The significant road to take to reach this one. Can be null.
 * @property nextSignificantRoad The significant road to take after this one. Can be null.
 * @property routePath The part of the route to follow.
 * @property intersectionName The name of the intersection.
 * @property signpost Direction information found on signposts.
 * @property landmark The name of a landmark that is relevant to the instruction.
 * @property sideStreetOffset Distance to a side street relevant to the instruction.
 * @property trafficLightOffset Distance to a traffic light relevant to the instruction.
 * @property id The identifier for this route instruction.
 */
public class ExitHighwayInstruction(
    public val exitDirection: ExitDirection,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val announcements: List<Announcement> = emptyList(),
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<InstructionPoint> = emptyList(),
    override val intersectionName: TextWithPhonetics? = null,
    override val signpost: Signpost? = null,
    override val landmark: Landmark? = null,
    override val sideStreetOffset: Distance? = null,
    override val trafficLightOffset: Distance? = null,
    override val id: UniqueId = UniqueId(),
) : Instruction {
    /**
     * The backing field is private and mutable only so that a secondary constructor body can
     * assign it after delegating. Nothing else writes it.
     */
    @ExperimentalManeuverViewApi
    private var _maneuverView: ManeuverView? = null

    // Derived from the legacy exit direction unless set explicitly by a secondary constructor.
    @ExperimentalTrifurcationApi
    public var exitDirectionNew: ExitDirectionNew =
        if (exitDirection == ExitDirection.LEFT) ExitDirectionNew.Left else ExitDirectionNew.Right
        /**
         * Only the secondary constructor that takes ExitDirectionNew writes this after
         * construction. Every other path keeps the value derived from exitDirection.
         */
        private set

    /**
     * This read-only view of the backing field is null unless the experimental constructor was
     * given a value.
     */
    @ExperimentalManeuverViewApi
    public val maneuverView: ManeuverView?
        get() = _maneuverView

    /**
     * @param exitDirectionNew The direction to take.
     * @param routeOffset The distance along the route after which this instruction belongs to.
     * @param maneuverPoint The point by which the maneuver must be done.
     * @param drivingSide Whether traffic drive on the the left side or right side of the road.
     * @param previousSignificantRoad The significant road to take to reach this one. Can be null.
     * @param nextSignificantRoad The significant road to take after this one. Can be null.
     * @param routePath The part of the route to follow.
     * @param intersectionName The name of the intersection.
     * @param signpost Direction information found on signposts.
     * @param landmark The name of a landmark that is relevant to the instruction.
     * @param sideStreetOffset Distance to a side street relevant to the instruction.
     * @param trafficLightOffset Distance to a traffic light relevant to the instruction.
     * @param id The identifier for this route instruction.
     * @param maneuverView Information helpful for rendering maneuvers.
     */
    @ExperimentalManeuverViewApi
    @ExperimentalTrifurcationApi
    @OptIn(BetaNewInstructionsApi::class)
    public constructor(
        exitDirectionNew: ExitDirectionNew,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = emptyList(),
        intersectionName: TextWithPhonetics? = null,
        signpost: Signpost? = null,
        landmark: Landmark? = null,
        sideStreetOffset: Distance? = null,
        trafficLightOffset: Distance? = null,
        id: UniqueId = UniqueId(),
        maneuverView: ManeuverView? = null,
    ) : this(
        exitDirection = exitDirectionNew.toExitDirection(),
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id,
        combineWithNext = false,
    ) {
        // This is the only place the maneuver view is set. The primary constructor and the
        // ExitDirection-based secondary constructor leave it null.
        this._maneuverView = maneuverView
        // The primary constructor has already set exitDirectionNew from the legacy direction
        // produced by toExitDirection(). This assignment must come after delegation so that the
        // caller's value replaces that derived one.
        this.exitDirectionNew = exitDirectionNew
    }

    /**
     * @param exitDirection The direction to take.
     * @param routeOffset The distance along the route after which this instruction belongs to.
     * @param maneuverPoint The point by which the maneuver must be done.
     * @param drivingSide Whether traffic drive on the the left side or right side of the road.
     * @param previousSignificantRoad The significant road to take to reach this one. Can be null.
     * @param nextSignificantRoad The significant road to take after this one. Can be null.
     * @param routePath The part of the route to follow.
     * @param intersectionName The name of the intersection.
     * @param signpost Direction information found on signposts.
     * @param landmark The name of a landmark that is relevant to the instruction.
     * @param sideStreetOffset Distance to a side street relevant to the instruction.
     * @param trafficLightOffset Distance to a traffic light relevant to the instruction.
     * @param id The identifier for this route instruction.
     */
    @BetaNewInstructionsApi
    public constructor(
        exitDirection: ExitDirection,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = emptyList(),
        intersectionName: TextWithPhonetics? = null,
        signpost: Signpost? = null,
        landmark: Landmark? = null,
        sideStreetOffset: Distance? = null,
        trafficLightOffset: Distance? = null,
        id: UniqueId = UniqueId(),
    ) : this(
        exitDirection = exitDirection,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id,
        combineWithNext = false,
    )

    /**
     * Equality ignores exitDirectionNew and maneuverView. Two instructions that differ only in
     * those values compare equal, and hashCode and toString leave them out to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so it is rejected here before the cast below. The
        // class is final, so this check matches an is-check.
        if (javaClass != other?.javaClass) return false

        // The smart cast is valid because the class check above guarantees the same runtime type.
        other as ExitHighwayInstruction

        if (exitDirection != other.exitDirection) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // The deprecated fields combineWithNext and announcements still take part in equality.
        // Every secondary constructor sets combineWithNext to false and leaves announcements
        // empty, so such instances differ from primary-built ones that set these fields otherwise.
        if (combineWithNext != other.combineWithNext) return false
        if (announcements != other.announcements) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        if (landmark != other.landmark) return false
        if (sideStreetOffset != other.sideStreetOffset) return false
        if (trafficLightOffset != other.trafficLightOffset) return false
        if (id != other.id) return false

        return true
    }

    /**
     * The method is long because it folds in every compared field, one line each.
     */
    @Suppress("LongMethod")
    override fun hashCode(): Int {
        // The combination must use the same fields as equals, so that equal instances always hash
        // alike. Add any field compared in equals here as well.
        var result = exitDirection.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, letting Int overflow wrap
        // silently. For example, a running 1 followed by a field hash of 2 gives 31 * 1 + 2 = 33.
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null nullable field contributes 0, which keeps the result defined when optional roads,
        // names or offsets are absent.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + (intersectionName?.hashCode() ?: 0)
        result = 31 * result + (signpost?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (sideStreetOffset?.hashCode() ?: 0)
        result = 31 * result + (trafficLightOffset?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Like equals, this output omits exitDirectionNew and maneuverView. Instructions differing
     * only in those print identically.
     */
    override fun toString() =
        "ExitHighwayInstruction(exitDirection=$exitDirection, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, announcements=$announcements, " +
            "previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, " +
            "landmark=$landmark, sideStreetOffset=$sideStreetOffset, " +
            "trafficLightOffset=$trafficLightOffset, id=$id)"
}
