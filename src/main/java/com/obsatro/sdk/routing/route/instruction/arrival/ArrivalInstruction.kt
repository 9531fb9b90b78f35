/*
 * Models an arrival step of a route as an Instruction whose fields are read-only properties set
 * through the primary constructor, plus a routeStop that is assigned only while an instance is
 * being built. The two secondary constructors fill combineWithNext with false and announcements
 * with an empty list and delegate to the primary one; only the constructor with a routeStop
 * parameter then stores the stop. copy rebuilds an instance from every constructor property and
 * attaches a different stop. equals, hashCode and toString are hand-written over the fifteen
 * constructor properties and leave routeStop out, so the attached stop never affects equality or
 * hashing.
 */
package com.obsatro.sdk.routing.route.instruction.arrival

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

/**
 * Instruction that denotes arrival location.
 */
class ArrivalInstruction(
    /**
     * Arrival side compared to the link and driving side.
     */
    val arrivalSide: ItineraryPointRelativePosition,
    /**
     * @see [Instruction.routeOffset]
     */
    override val routeOffset: Distance,
    /**
     * @see [Instruction.maneuverPoint]
     */
    override val maneuverPoint: GeoPoint,
    /**
     * @see [Instruction.drivingSide]
     */
    override val drivingSide: DrivingSide,
    /**
     * @see [Instruction.combineWithNext]
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    /**
     * @see [Instruction.announcements]
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val announcements: List<Announcement> = emptyList(),
    /**
     * @see [Instruction.previousSignificantRoad]
     */
    override val previousSignificantRoad: Road? = null,
    /**
     * @see [Instruction.nextSignificantRoad]
     */
    override val nextSignificantRoad: Road? = null,
    /**
     * @see [Instruction.routePath]
     */
    override val routePath: List<InstructionPoint> = emptyList(),
    /**
     * @see [Instruction.intersectionName]
     */
    override val intersectionName: TextWithPhonetics? = null,
    /**
     * @see [Instruction.signpost]
     */
    override val signpost: Signpost? = null,
    /**
     * @see [Instruction.landmark]
     */
    override val landmark: Landmark? = null,
    /**
     * @see [Instruction.sideStreetOffset]
     */
    override val sideStreetOffset: Distance? = null,
    /**
     * @see [Instruction.trafficLightOffset]
     */
    override val trafficLightOffset: Distance? = null,
    /**
     * @see [Instruction.id]
     */
    override val id: UniqueId = UniqueId(),
) : Instruction {

    /**
     * Only the constructor that takes a stop, and copy on its new instance, assign this. The other
     * constructors leave it null. The setter is private, so it cannot change after construction;
     * copy builds a new instance instead.
     */
    var routeStop: RouteStop? = null
        private set

    /**
     * Takes no combineWithNext, announcements or routeStop: it passes false for the first, lets
     * the primary default give an empty announcements list, and leaves routeStop null.
     */
    @BetaNewInstructionsApi
    constructor(
        arrivalSide: ItineraryPointRelativePosition,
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
        arrivalSide = arrivalSide,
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
     * Delegates by position, so the arguments must follow the primary constructor's parameter
     * order. Both road parameters are Road? and both offsets are Distance?, so reordering either
     * pair in the primary constructor would still compile but swap their values here. Because
     * routeStop sits second, a positional call whose second argument is a Distance resolves to the
     * other secondary constructor instead.
     */
    constructor(
        arrivalSide: ItineraryPointRelativePosition,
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
        arrivalSide,
        routeOffset,
        maneuverPoint,
        drivingSide,
        false,
        emptyList(),
        previousSignificantRoad,
        nextSignificantRoad,
        routePath,
        intersectionName,
        signpost,
        landmark,
        sideStreetOffset,
        trafficLightOffset,
        id,
    ) {
        // routeStop is not a primary-constructor property, so it can only be stored in this body,
        // after delegation has finished; the private setter is reachable because this runs inside
        // the class.
        this.routeStop = routeStop
    }

    /**
     * Only the stop is replaced; id and the other fields, combineWithNext and announcements
     * included, carry over, so the copy is equal to the original.
     */
    fun copy(routeStop: RouteStop?) = ArrivalInstruction(
        arrivalSide = arrivalSide,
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
        id = id,
    ).also { it.routeStop = routeStop }

    /**
     * Compares the fifteen constructor properties one by one and returns false at the first
     * mismatch. routeStop is deliberately absent, so two instances that differ only in their stop
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also rejects null. The class is final, so this check accepts only ArrivalInstruction
        // itself, which keeps equals symmetric.
        if (other !is ArrivalInstruction) return false

        if (arrivalSide != other.arrivalSide) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        // List equality is element by element in order, so the same announcements in a different
        // order make the instructions unequal.
        if (announcements != other.announcements) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        // routePath also compares in order, so a reversed path is not equal.
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false
        if (landmark != other.landmark) return false
        if (sideStreetOffset != other.sideStreetOffset) return false
        if (trafficLightOffset != other.trafficLightOffset) return false
        // id is part of equality, so two instances with identical maneuver data but different ids
        // are not equal.
        if (id != other.id) return false

        return true
    }

    /**
     * Covers exactly the fields that equals compares, so equal instances always hash alike, and
     * routeStop never changes the hash. Each step multiplies the running value by 31 and adds the
     * next field's hash. For example, if arrivalSide hashed to 1 and routeOffset to 2, the value
     * after the second step would be 31 * 1 + 2 = 33. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = arrivalSide.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null field contributes 0, matching equals, which treats two nulls as equal.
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
     * Prints the same fields that equals compares, including both deprecated ones, in declaration
     * order; the attached routeStop does not appear in the output.
     */
    override fun toString(): String = "ArrivalInstruction(" +
        "arrivalSide=$arrivalSide, " +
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
        "id=$id" +
        ")"
}
