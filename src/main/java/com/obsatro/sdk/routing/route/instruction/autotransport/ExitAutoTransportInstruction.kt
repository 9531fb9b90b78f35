package com.obsatro.sdk.routing.route.instruction.autotransport

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.BorderCrossing
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/**
 * An ExitAutoTransport instruction contains the auto transport instruction specific data.
 *
 * @property autoTransportType the auto transport type (car-on, truck-on, etc.) of the route part
 * the instruction refers to.
 * @property borderCrossing the border crossing information (only applicable to cross border
 * routes).
 * @property routeOffset the offset of the instruction from the beginning of the route.
 * @property maneuverPoint the location of the exiting maneuver point (the first geopoint of the
 * next route part)
 * @property drivingSide driving side (left or right).
 * @property combineWithNext flag that indicates, that this instruction shall be combined with the
 * next instruction to form one instruction. An example:
 * {this flag can be used to form an instruction like this: 'At R1 take the S1 with roundabout 2
 * and exit in 2nd odd numbered exit to B1 1 km' instead of separate instructions like
 * 'At R1 take the S1 with roundabout 2' and 'Then exit in 2nd odd numbered to B1 1 km').
 * @property announcements list of all announcements, even those that need to be announced later.
 * @property previousSignificantRoad the name of a previous significant road.
 * @property nextSignificantRoad the name of the next significant road.
 * @property routePath contains a list of points representing a continuous section of the route
 * leading up to the end of maneuver.
 * @property intersectionName when available, it will contain the name of the main road
 * being crossed or joined. Usually is the name of the next significant road.
 * @property signpost an object holding a list with the information to be visually presented to the
 * user as it appears in real life signs at the end of the maneuver.
 * @property landmark the roadside landmark for this maneuver, which also includes the offset and
 * side of the road.
 * @property sideStreetOffset positive offset value, close to another street.
 * @property trafficLightOffset positive offset in meters, closest traffic light.
 * @property id the instruction identifier.
 */
public class ExitAutoTransportInstruction internal constructor(
    public val autoTransportType: AutoTransportType,
    public val borderCrossing: BorderCrossing?,
    public override val routeOffset: Distance,
    public override val maneuverPoint: GeoPoint,
    public override val drivingSide: DrivingSide,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    public override val combineWithNext: Boolean,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    public override val announcements: List<Announcement> = listOf(),
    public override val previousSignificantRoad: Road? = null,
    public override val nextSignificantRoad: Road? = null,
    public override val routePath: List<InstructionPoint> = listOf(),
    public override val intersectionName: TextWithPhonetics? = null,
    public override val signpost: Signpost? = null,
    public override val landmark: Landmark? = null,
    public override val sideStreetOffset: Distance? = null,
    public override val trafficLightOffset: Distance? = null,
    public override val id: UniqueId = UniqueId(),
) : Instruction {

    /**
     * Beta constructor without the deprecated fields. It always sets combineWithNext to false and
     * announcements to an empty list. So an instance built here equals an internally built one
     * only if that one has the same two values.
     */
    @BetaNewInstructionsApi
    public constructor(
        autoTransportType: AutoTransportType,
        borderCrossing: BorderCrossing?,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = listOf(),
        intersectionName: TextWithPhonetics? = null,
        signpost: Signpost? = null,
        landmark: Landmark? = null,
        sideStreetOffset: Distance? = null,
        trafficLightOffset: Distance? = null,
        id: UniqueId = UniqueId(),
    ) : this(
        autoTransportType = autoTransportType,
        borderCrossing = borderCrossing,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = false,
        announcements = emptyList(),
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
     * @suppress
     */
    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        // Shortcut for the same reference, which skips the sixteen field checks.
        if (this === other) return true
        // The class is final, so this type check accepts only instances of this exact class, and a
        // null other fails here.
        if (other !is ExitAutoTransportInstruction) return false

        // Every constructor property takes part, in the same order as hashCode. Adding, removing
        // or reordering a field means updating equals, hashCode and toString together, or equal
        // objects may hash differently.
        if (autoTransportType != other.autoTransportType) return false
        if (borderCrossing != other.borderCrossing) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // The deprecated fields still count toward equality, so they must stay here until they
        // leave the constructor.
        if (combineWithNext != other.combineWithNext) return false
        if (announcements != other.announcements) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // List equality is element-wise and order-sensitive, so the same points in another order
        // make the instructions unequal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        if (landmark != other.landmark) return false
        if (sideStreetOffset != other.sideStreetOffset) return false
        if (trafficLightOffset != other.trafficLightOffset) return false
        // The id is compared as well. Two instructions with identical route data but different ids
        // are unequal, and so are two built with the default id unless the same id is passed.
        if (id != other.id) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        // Standard 31-multiplier accumulation. Int overflow wraps silently, which is harmless for
        // a hash. The result depends on field order, so keep it aligned with equals.
        var result = autoTransportType.hashCode()
        // A null nullable field contributes 0. A null border crossing and one whose hashCode is 0
        // hash alike, and equals still tells them apart.
        result = 31 * result + (borderCrossing?.hashCode() ?: 0)
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + (intersectionName?.hashCode() ?: 0)
        result = 31 * result + (signpost?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (sideStreetOffset?.hashCode() ?: 0)
        result = 31 * result + (trafficLightOffset?.hashCode() ?: 0)
        // Including id keeps the hash consistent with equals, which compares id too.
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * @suppress
     */
    override fun toString(): String =
        "ExitAutoTransportInstruction(" +
            "autoTransportType=$autoTransportType, " +
            "borderCrossing=$borderCrossing, " +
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
}
