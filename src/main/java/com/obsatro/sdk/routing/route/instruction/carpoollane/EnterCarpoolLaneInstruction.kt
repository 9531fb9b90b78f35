package com.obsatro.sdk.routing.route.instruction.carpoollane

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
 * The primary constructor still takes the deprecated combineWithNext and announcements. The beta
 * constructor below omits them and always passes combineWithNext = false, leaving announcements as
 * the empty default list.
 */
public class EnterCarpoolLaneInstruction(
    val carpoolLaneDirection: CarpoolLaneDirection,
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
     * Constructs an EnterCarpoolLaneInstruction.
     *
     * @param carpoolLaneDirection indicates which side of the road the
     *  carpool lane is located.
     * @param routeOffset distance from the start of the route to the maneuver point.
     * @param maneuverPoint geographical location where the maneuver should be performed.
     * @param drivingSide in which side of the road.
     * @param previousSignificantRoad road which the user is going to leave when following the maneuver.
     * @param nextSignificantRoad road which the user is going to join when following the maneuver.
     * @param routePath list of geometry points constituting the maneuver shape.
     * @param intersectionName name of the intersection.
     * @param signpost signpost information.
     * @param landmark landmark to follow in combination with locative-based tips and warnings. By default, represented by null.
     * @param sideStreetOffset indicates a side street distance from maneuver point.
     * @param trafficLightOffset indicates distance to traffic light.
     * @param id unique identifier of the Instruction.
     */
    @BetaNewInstructionsApi
    public constructor(
        carpoolLaneDirection: CarpoolLaneDirection,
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
        carpoolLaneDirection = carpoolLaneDirection,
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so comparing javaClass acts like an is-check, and a null other fails
        // here as well.
        if (javaClass != other?.javaClass) return false

        other as EnterCarpoolLaneInstruction

        // Value class equality compares the wrapped Int, so the same direction matches whether or
        // not it is boxed.
        if (carpoolLaneDirection != other.carpoolLaneDirection) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // Deprecated fields still take part in equality, so instructions that differ only in
        // combineWithNext or announcements are unequal.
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
        // id is compared too, so two instructions with identical maneuver data but different ids
        // are not equal.
        if (id != other.id) return false

        return true
    }

    /**
     * This must hash exactly the fields equals compares, so equal instructions get equal hashes;
     * keep both methods in step when adding a property.
     */
    override fun hashCode(): Int {
        var result = carpoolLaneDirection.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null optional field adds 0, so the step reduces to result = 31 * result; for example,
        // a running value of 2 becomes 62.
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
     * Prints every field that equals compares, including the deprecated ones and id, in the same
     * order.
     */
    override fun toString(): String =
        "EnterCarpoolLaneInstruction(carpoolLaneDirection=$carpoolLaneDirection, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "announcements=$announcements, previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, intersectionName=$intersectionName, " +
            "signpost=$signpost, landmark=$landmark, sideStreetOffset=$sideStreetOffset, " +
            "trafficLightOffset=$trafficLightOffset, id=$id)"
}
