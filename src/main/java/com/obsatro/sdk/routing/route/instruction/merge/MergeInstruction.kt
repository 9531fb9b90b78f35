package com.obsatro.sdk.routing.route.instruction.merge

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
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/**
 * Represents a merge instruction to instruct the user how to merge into the [nextSignificantRoad].
 *
 * @property mergeSide The side of the driver when merging into the [nextSignificantRoad].
 * @property routeOffset The offset of the instruction along the route from the origin.
 * @property maneuverPoint The location where to perform the maneuver.
 * @property drivingSide The driving side of the road.
 * @property combineWithNext Indicator whether this instruction should be combined with the next one.
 * @property announcements Announcements belonging to this instruction.
 * @property previousSignificantRoad The road the driver is currently on.
 * @property nextSignificantRoad The road the driver shall merge onto.
 * @property routePath InstructionPoints representing the route to maneuver point.
 * @property intersectionName Optional name of the intersection.
 * @property signpost Optional signpost.
 * @property landmark Optional landmark belonging to this instruction.
 * @property sideStreetOffset Optional side street offset.
 * @property trafficLightOffset An estimation of the traffic light offset.
 * @property id Unique identifier of the instruction.
 */
public class MergeInstruction(
    public val mergeSide: MergeSide?,
    public override val routeOffset: Distance,
    public override val maneuverPoint: GeoPoint,
    public override val drivingSide: DrivingSide,
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
    )
    public override val combineWithNext: Boolean,
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
    )
    public override val announcements: List<Announcement> = emptyList(),
    public override val previousSignificantRoad: Road? = null,
    public override val nextSignificantRoad: Road? = null,
    public override val routePath: List<InstructionPoint> = emptyList(),
    public override val intersectionName: TextWithPhonetics? = null,
    public override val signpost: Signpost? = null,
    public override val landmark: Landmark? = null,
    public override val sideStreetOffset: Distance? = null,
    public override val trafficLightOffset: Distance? = null,
    public override val id: UniqueId = UniqueId(),
) : Instruction {

    /**
     * This constructor has no parameters for the deprecated members and always sets
     * combineWithNext to false and announcements to an empty list. Because both members still take
     * part in equals and hashCode, an instance built here never equals one built with
     * combineWithNext = true or with a non-empty announcements list.
     */
    @BetaNewInstructionsApi
    public constructor(
        mergeSide: MergeSide?,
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
        mergeSide = mergeSide,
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also rejects null, because other?.javaClass is then null and
        // cannot match.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds. It only lets the comparisons below
        // read the other instance's fields.
        other as MergeInstruction

        if (mergeSide != other.mergeSide) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // The deprecated members are still part of equality. Removing one means updating equals,
        // hashCode and toString together.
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
        // The id takes part in equality. Two instances with identical route data are equal only if
        // their ids compare equal. The id default calls UniqueId() again for each construction.
        if (id != other.id) return false

        return true
    }

    /**
     * This must combine exactly the fields compared in equals, or equal instances could hash
     * differently. A null field contributes 0, and each step multiplies by 31 before adding the
     * next field's hash, so field order changes the result.
     */
    override fun hashCode(): Int {
        var result = mergeSide?.hashCode() ?: 0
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
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Every field appears here, including the deprecated ones and the id, so two instances that
     * print differently are never equal.
     */
    override fun toString(): String =
        "MergeInstruction(mergeSide=$mergeSide, routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, " +
            "drivingSide=$drivingSide, combineWithNext=$combineWithNext, announcements=$announcements, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost, " +
            "landmark=$landmark, sideStreetOffset=$sideStreetOffset, " +
            "trafficLightOffset=$trafficLightOffset, id=$id)"
}
