/*
 * Models the instruction for leaving the start of a route as an immutable value that implements
 * Instruction. It carries the maneuver location and offsets, the roads before and after, the route
 * path, signage and landmark data. Instances come from a primary constructor that can also set the
 * deprecated combineWithNext and announcements fields, or from a public beta constructor that
 * forwards to it. Equality, hashing and the string form are written by hand over all fourteen
 * properties, including the deprecated ones and id. Two instructions are therefore equal only when
 * every property matches.
 */
package com.obsatro.sdk.routing.route.instruction.departure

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
 * This is departure instruction.
 * See [Instruction]
 */
public class DepartureInstruction
/**
 * Only the secondary constructor can be called from outside the SDK. It always passes
 * combineWithNext as false and leaves announcements at its empty default, so outside callers
 * cannot set either deprecated field.
 */
internal constructor(
    public override val routeOffset: Distance,
    public override val maneuverPoint: GeoPoint,
    public override val drivingSide: DrivingSide,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    public override val combineWithNext: Boolean,
    @Suppress("DEPRECATION")
    @Deprecated("This will be removed from future releases after 2025-12-16.")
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

    // Callers must opt in to BetaNewInstructionsApi. Any field left out falls back to the same
    // defaults the primary constructor uses. Because id defaults to a new UniqueId() on each call
    // and equals compares id, two instructions built from the same other arguments are equal only
    // if their UniqueId values are equal.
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

    // Compares every property, so instructions that differ only in id or in a deprecated field are
    // unequal. The routePath and announcements lists are compared element by element, in order.
    // Nullable fields compare through ==, so two nulls count as a match.
    override fun equals(other: Any?): Boolean =
        when (other) {
            // Null is rejected before the type check; any object that is not a
            // DepartureInstruction reaches the else branch and is also unequal.
            null -> false
            is DepartureInstruction ->
                routeOffset == other.routeOffset &&
                    maneuverPoint == other.maneuverPoint &&
                    drivingSide == other.drivingSide &&
                    combineWithNext == other.combineWithNext &&
                    @Suppress("DEPRECATION")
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
            else -> false
        }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme over the same fields as equals, in the same order, which
        // keeps equal instructions on equal hashes. Int overflow simply wraps, which does not
        // matter for a hash value.
        var hash = routeOffset.hashCode()
        hash = 31 * hash + maneuverPoint.hashCode()
        hash = 31 * hash + drivingSide.hashCode()
        hash = 31 * hash + combineWithNext.hashCode()
        // The deprecated announcements list still feeds the hash, because equals also compares it.
        @Suppress("DEPRECATION")
        hash = 31 * hash + announcements.hashCode()
        // A null field contributes 0. For example, with hash 5 so far and no previous road, this
        // step gives 31 * 5 + 0 = 155.
        hash = 31 * hash + (previousSignificantRoad?.hashCode() ?: 0)
        hash = 31 * hash + (nextSignificantRoad?.hashCode() ?: 0)
        // A list's hash depends on element order, which matches the ordered comparison that equals
        // makes on routePath.
        hash = 31 * hash + routePath.hashCode()
        hash = 31 * hash + (intersectionName?.hashCode() ?: 0)
        hash = 31 * hash + (signpost?.hashCode() ?: 0)
        hash = 31 * hash + (landmark?.hashCode() ?: 0)
        hash = 31 * hash + (sideStreetOffset?.hashCode() ?: 0)
        hash = 31 * hash + (trafficLightOffset?.hashCode() ?: 0)
        hash = 31 * hash + id.hashCode()
        return hash
    }

    // Prints all fourteen properties, deprecated ones included, in declaration order; null fields
    // appear as the text null through the string templates.
    override fun toString(): String =
        "DepartureInstruction(" +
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
