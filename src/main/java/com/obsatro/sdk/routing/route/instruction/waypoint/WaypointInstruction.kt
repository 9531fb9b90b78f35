/*
 * Models a route instruction tied to a stop the route passes: where it sits on the route, which
 * side the stop lies on, the surrounding roads and optional extras such as signposts or landmarks.
 * The constructor values are read-only. The one piece of mutable state is the attached RouteStop,
 * which is written right after construction and then only read. Both secondary constructors feed
 * the primary one with combineWithNext fixed to false and announcements left empty. copy rebuilds
 * through the primary constructor before attaching a new stop, while equals, hashCode and toString
 * are written by hand over the primary constructor values only.
 */
package com.obsatro.sdk.routing.route.instruction.waypoint

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/** Instruction to be given when the stops in the route pass by you, or near-by. */
public class WaypointInstruction(
    public val waypointSide: ItineraryPointRelativePosition,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    @Suppress("DEPRECATION")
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
) : @Suppress("DEPRECATION") Instruction {

    // Set only by the constructor taking a route stop and by copy; not part of equality.
    private var _routeStop: RouteStop? = null

    /**
     * Read-only view of the attached stop. It is null for objects built by the primary or the beta
     * constructor, for objects built by the stop-taking constructor without a stop, and for copies
     * made with copy(null).
     */
    public val routeStop: RouteStop?
        get() = _routeStop

    /**
     * Leaves out both deprecated values: combineWithNext is passed as false and announcements
     * takes its empty-list default. No stop is accepted here, so routeStop stays null on the
     * result.
     */
    @BetaNewInstructionsApi
    public constructor(
        waypointSide: ItineraryPointRelativePosition,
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
        waypointSide,
        routeOffset,
        maneuverPoint,
        drivingSide,
        false,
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
     * routeStop comes second and has a default, but the parameters after it are required, so
     * leaving it out means passing those later arguments by name. Like the beta constructor, it
     * passes false for combineWithNext and keeps announcements empty.
     */
    public constructor(
        waypointSide: ItineraryPointRelativePosition,
        routeStop: RouteStop? = null,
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
        waypointSide,
        routeOffset,
        maneuverPoint,
        drivingSide,
        false,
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
        // The stop can only be assigned after the primary constructor has run. That is why it is
        // a private var rather than a constructor property.
        _routeStop = routeStop
    }

    /**
     * Two instances are equal only when all fifteen primary constructor values match, the id among
     * them. Because the attached stop plays no part, a result of copy that carries a different
     * stop still equals the instance it was copied from.
     */
    @Suppress("DEPRECATION")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null, since other?.javaClass is then null and cannot match, and rejects any
        // object of a different runtime class.
        if (javaClass != other?.javaClass) return false

        // Cannot fail after the class check above; it smart-casts other so the comparisons below
        // can read its properties.
        other as WaypointInstruction

        if (waypointSide != other.waypointSide) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // The deprecated values still count. An instance built with combineWithNext set to true
        // never equals one from either secondary constructor, because both of those fix it to
        // false.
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
        // Ids are compared as well, so two instances with otherwise identical contents are unequal
        // when their ids differ.
        if (id != other.id) return false

        return true
    }

    @Suppress("DEPRECATION")
    override fun hashCode(): Int {
        // Folds in the same fields equals compares, in the same order, so equal objects always get
        // equal hashes. Each step multiplies the running value by 31 and adds the next field's
        // hash. For example, a running value of 2 followed by a field hash of 5 gives 31 * 2 + 5 =
        // 67. Int overflow simply wraps around.
        var result = waypointSide.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null optional value adds 0. This stays consistent with equals, where two nulls compare
        // as equal.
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
     * Prints the same fifteen values that equals compares; the attached stop is left out of the
     * text.
     */
    @Suppress("DEPRECATION")
    override fun toString(): String =
        "WaypointInstruction(waypointSide=$waypointSide, " +
                "routeOffset=$routeOffset, " +
                "maneuverPoint=$maneuverPoint, " +
                "drivingSide=$drivingSide, " +
                "combineWithNext=$combineWithNext, " +
                "announcements=$announcements, " +
                "previousSignificantRoad=$previousSignificantRoad, " +
                "nextSignificantRoad=$nextSignificantRoad, " +
                "routePath=$routePath, " +
                "intersectionName=$intersectionName, " +
                "signpost=$signpost, " +
                "landmark=$landmark, " +
                "sideStreetOffset=$sideStreetOffset, " +
                "trafficLightOffset=$trafficLightOffset, " +
                "id=$id)"

    /**
     * Only the stop is replaced. The id and all other values, combineWithNext and announcements
     * included, are kept.
     */
    @Suppress("DEPRECATION")
    public fun copy(
        routeStop: RouteStop?
    ): WaypointInstruction = WaypointInstruction(
        waypointSide = waypointSide,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = combineWithNext,
        announcements = announcements,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
        landmark = landmark,
        sideStreetOffset = sideStreetOffset,
        trafficLightOffset = trafficLightOffset,
        id = id
    ).also { it._routeStop = routeStop }
}
