package com.obsatro.sdk.routing.route.instruction.bordercrossing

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
 * Represents a border crossing instruction.
 *
 * @property borderCrossing The border crossing information.
 * @property routeOffset Distance of the end point of an instruction from the start of the route.
 * @property maneuverPoint The concrete geographical location of the maneuver.
 * @property drivingSide The side of the road users are expected to drive on.
 * @property combineWithNext Whether this instruction is meant to be combined with the next one or not.
 * @property announcements Catalog of announcements.
 * @property previousSignificantRoad Significant road driven prior to the instruction.
 * @property nextSignificantRoad Significant road which will be driven after the instruction.
 * @property routePath The path which the route follows since this instruction and until the next one.
 * @property intersectionName The name of the road, street, or route that intersects with the current
 * street on which the driver needs to exit.
 * @property signpost Information about highway exit sign.
 * @property landmark Observable information that can be used by humans to find or identify
 * particular maneuver location.
 * @property sideStreetOffset Approximate information from where the user will be able to see a side
 * street when approaching the maneuver.
 * @property trafficLightOffset Approximate information from where the user will be able to see a
 * traffic light when approaching a maneuver.
 * @property id Unique identifier of the instruction within a route.
 */
public class BorderCrossingInstruction(
    public val borderCrossing: BorderCrossing,
    public override val routeOffset: Distance,
    public override val maneuverPoint: GeoPoint,
    public override val drivingSide: DrivingSide,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    public override val combineWithNext: Boolean,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    public override val announcements: List<Announcement> = emptyList(),
    public override val previousSignificantRoad: Road? = null,
    public override val nextSignificantRoad: Road? = null,
    public override val routePath: List<InstructionPoint> = emptyList(),
    public override val intersectionName: TextWithPhonetics? = null,
    public override val signpost: Signpost? = null,
    public override val landmark: Landmark? = null,
    public override val sideStreetOffset: Distance? = null,
    public override val trafficLightOffset: Distance? = null,
    override val id: UniqueId = UniqueId(),
) : Instruction {

    /**
     * Callers that leave out combineWithNext can only reach this constructor, because the primary
     * one gives that parameter no default. The deprecated fields are fixed to false and an empty
     * list.
     */
    @Suppress("LongParameterList")
    @BetaNewInstructionsApi
    public constructor(
        borderCrossing: BorderCrossing,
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
     * Compares every property, including the deprecated ones and id. Keep this list in step with
     * hashCode and toString when a property is added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so comparing javaClass works as an exact type check. It also returns
        // false for a null argument.
        if (javaClass != other?.javaClass) return false

        // Safe smart cast, since the class check above has already passed.
        other as BorderCrossingInstruction

        if (borderCrossing != other.borderCrossing) return false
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
        // A default id is a fresh UniqueId() per instance. Two instructions built separately with
        // identical content are therefore unequal unless the same id is passed to both.
        if (id != other.id) return false

        return true
    }

    /**
     * Must hash the same properties that equals compares, so equal instances get equal hashes.
     * Changing the order of the steps changes the result but keeps it consistent.
     */
    override fun hashCode(): Int {
        var result = borderCrossing.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // On the JVM, Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null property adds 0, so null and absent values hash alike without a null check in
        // equals.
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
     * Lists every property, including the deprecated ones, in the same order as the primary
     * constructor.
     */
    override fun toString(): String =
        "BorderCrossingInstruction(borderCrossing=$borderCrossing, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "announcements=$announcements, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, landmark=$landmark, " +
            "sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, id=$id)"
}
