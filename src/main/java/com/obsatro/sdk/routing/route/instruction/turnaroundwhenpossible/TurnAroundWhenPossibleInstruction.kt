/*
 * Holds one turn-around maneuver of a route as an immutable value: where it occurs (route offset
 * and maneuver point), the driving side, the neighbouring significant roads, the path points and
 * optional intersection, signpost, landmark and offset details. The primary constructor also takes
 * the deprecated combineWithNext and announcements. The beta secondary constructor delegates to it
 * with false and an empty list for those two. equals, hashCode and toString each cover all
 * fourteen properties in the same order, id included.
 */
package com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible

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
 * Represents an instruction to turn around as soon as it is possible.
 */
public class TurnAroundWhenPossibleInstruction(
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
    override val combineWithNext: Boolean,
    @Deprecated(message = "This will be removed from future releases after 2025-12-16.")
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
     * Creates a [TurnAroundWhenPossibleInstruction] without the deprecated members:
     * combineWithNext is false and announcements are empty.
     */
    @BetaNewInstructionsApi
    public constructor(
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
    )

    override fun equals(other: Any?): Boolean {
        // A reference to the same object is equal without comparing any properties.
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other Instruction type is unequal.
        // The class is not open, so this check cannot be affected by subclasses.
        if (javaClass != other?.javaClass) return false
        // The class check above makes this cast succeed, so the property reads below can use other
        // directly.
        other as TurnAroundWhenPossibleInstruction
        // Every property must match, including id. Two instructions with identical route data but
        // different ids are therefore unequal. The list properties compare element by element in
        // order.
        return routeOffset == other.routeOffset &&
            maneuverPoint == other.maneuverPoint &&
            drivingSide == other.drivingSide &&
            combineWithNext == other.combineWithNext &&
            announcements == other.announcements &&
            previousSignificantRoad == other.previousSignificantRoad &&
            nextSignificantRoad == other.nextSignificantRoad &&
            routePath == other.routePath &&
            intersectionName == other.intersectionName &&
            signpost == other.signpost &&
            landmark == other.landmark &&
            sideStreetOffset == other.sideStreetOffset &&
            trafficLightOffset == other.trafficLightOffset &&
            id == other.id
    }

    /**
     * Folds each property's hash with the factor 31, in the same order as equals, so equal
     * instructions hash alike. For example, if routeOffset hashes to 1 and maneuverPoint to 2, the
     * value after the next line is 31 * 1 + 2 = 33. Int overflow wraps around silently.
     */
    override fun hashCode(): Int {
        var result = routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // An absent road adds 0 to the hash, so it still shifts the result by the multiplication.
        // The other nullable properties below follow the same rule.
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
     * Prints every property, including the deprecated ones. Lists and nested values appear through
     * their own toString.
     */
    override fun toString(): String =
        "TurnAroundWhenPossibleInstruction(routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, " +
            "drivingSide=$drivingSide, combineWithNext=$combineWithNext, announcements=$announcements, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost, " +
            "landmark=$landmark, sideStreetOffset=$sideStreetOffset, " +
            "trafficLightOffset=$trafficLightOffset, id=$id)"
}
