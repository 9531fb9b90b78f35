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
 * Instruction for staying on a highway in the desired direction.
 *
 * @property exitDirection Label to use in text instructions, i.e. left or right.
 * @property routeOffset Distance to this instruction from the start of the route.
 * @property maneuverPoint The point in the route where the given instruction should happen.
 * @property drivingSide The position of the driver in the car while driving.
 * @property combineWithNext A boolean value indicating if this Instruction should be combined with the next one.
 * When set to true, fields Announcement and SpokenInstruction of this Instruction are not set, values from the next Instruction are used in combination with this one instead.
 * @property announcements List of announcements linked to this instruction, with information about the distances to the given maneuver.
 * @property previousSignificantRoad Previous significant road before this maneuver.
 * @property nextSignificantRoad Next significant road after this maneuver.
 * @property routePath The route shape between this and the previous [HighwayInstruction], includes the location of the instruction point itself.
 * @property intersectionName The name of the intersection on whose approach the instruction happens.
 * @property signpost The signpost for the destination from the current instruction.
 * @property landmark The landmark with which the instruction can be combined, for example, 'Turn right at the end of the building'.
 * @property sideStreetOffset Offset along the path from the maneuver point to the top of the maneuver point side street.
 * @property trafficLightOffset Offset along the path from the maneuver point to the traffic lights.
 * @property id ID of the instruction, can be used when replanning the route to find corresponding instructions.
 *
 * @see Instruction
 */
public class SwitchHighwayInstruction(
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
     * Leaves out the deprecated fields: combineWithNext is always false and announcements stays
     * empty.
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
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id,
    )

    /**
     * The opt-in marker is placed on the property itself, not on its getter or setter.
     */
    @property:ExperimentalTrifurcationApi
    public var exitDirectionNew: ExitDirectionNew
        /**
         * Assigned only by the init block and by the experimental constructor, so the value cannot
         * change after construction.
         */
        private set

    /**
     * A private mutable backing field, so the public maneuverView is read-only and can carry its
     * own opt-in annotation.
     */
    private var _maneuverView: ManeuverView? = null

    @ExperimentalManeuverViewApi
    public val maneuverView: ManeuverView? get() = _maneuverView

    /**
     * Needs both opt-ins. The legacy exitDirection is derived from exitDirectionNew so that
     * equality, hashing and the text form use the same value as the other constructors.
     */
    @ExperimentalTrifurcationApi
    @ExperimentalManeuverViewApi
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
        combineWithNext = false,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id,
    ) {
        // Only this constructor sets the maneuver view; instances built through the other
        // constructors keep it null.
        this._maneuverView = maneuverView
        // This must come after the primary constructor call. The init block has already set a
        // left/right value derived from exitDirection, which would otherwise replace the caller's
        // exitDirectionNew.
        this.exitDirectionNew = exitDirectionNew
    }

    /**
     * Runs inside the primary constructor, so every constructor passes through it. Any value other
     * than LEFT maps to right. The experimental constructor overwrites this result afterwards.
     */
    init {
        exitDirectionNew =
            if (exitDirection == ExitDirection.LEFT) ExitDirectionNew.Left else ExitDirectionNew.Right
    }

    // exitDirectionNew and maneuverView are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes rather than using an instance check, so an object of any other
        // class is never equal.
        if (javaClass != other?.javaClass) return false

        other as SwitchHighwayInstruction

        // Instances that differ only in exitDirectionNew or maneuverView compare equal.
        if (exitDirection != other.exitDirection) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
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
     * Must use exactly the fields compared in equals, so that equal instances produce equal
     * hashes. Any field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = exitDirection.hashCode()
        // Multiplying by 31 at each step makes the field order matter. Int overflow wraps
        // silently, which is acceptable for a hash.
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null field adds 0, so null and absent values hash the same way on both sides of an
        // equal pair.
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
     * exitDirectionNew and maneuverView are left out of this text, matching equals.
     */
    override fun toString(): String =
        "SwitchHighwayInstruction(exitDirection=$exitDirection, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "announcements=$announcements, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, landmark=$landmark, " +
            "sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, id=$id)"
}
