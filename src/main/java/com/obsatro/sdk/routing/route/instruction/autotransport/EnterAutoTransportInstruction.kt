/*
 * Holds one maneuver where the route boards an auto transport, pairing the transport type and an
 * optional border crossing with the fields that the Instruction interface requires. The public
 * primary constructor takes every field. The internal beta constructor leaves out the two
 * deprecated fields and delegates to it. equals, hashCode and toString are written out by hand
 * over the same sixteen properties in the same order, so a property added to the class must be
 * added to all three to keep equal instances hashing and printing alike.
 */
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
 * An Instruction point representing a 'Take Auto Transport' maneuver.
 *
 * @property autoTransportType The type of transport.
 * @property borderCrossing The border crossing that can be attached to this instruction, or null.
 */
class EnterAutoTransportInstruction(
    val autoTransportType: AutoTransportType,
    val borderCrossing: BorderCrossing?,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    override val combineWithNext: Boolean,
    @Deprecated(
        message = "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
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
     * Delegates with combineWithNext fixed to false and announcements left at its empty-list
     * default, so every instruction built here agrees on those two fields. The opt-in annotation
     * makes callers acknowledge the beta API, and internal visibility limits its use to this
     * module.
     */
    @BetaNewInstructionsApi
    internal constructor(
        autoTransportType: AutoTransportType,
        borderCrossing: BorderCrossing?,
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
        autoTransportType = autoTransportType,
        borderCrossing = borderCrossing,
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
     * Equality covers every property, including the deprecated ones, so two instructions with the
     * same route data can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other gives a null class and returns false
        // here.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds.
        other as EnterAutoTransportInstruction

        // Each property is compared with ==, so the nested types' own equals decide, and lists
        // must hold equal elements in the same order.
        if (autoTransportType != other.autoTransportType) return false
        if (borderCrossing != other.borderCrossing) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // An instruction from the internal constructor (false, empty list) never equals one built
        // publicly with combineWithNext true or with announcements.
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
        // The id takes part too, so instructions with identical content but different ids are
        // unequal.
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same properties as equals with the multiply-by-31 scheme, so equal instances
     * give equal hashes; a null property adds 0, and overflow wraps silently without breaking that
     * match.
     */
    override fun hashCode(): Int {
        // A value class hashes its wrapped Int, which is the code itself: with CarTrain (1) and no
        // border crossing, result is 1, then 31 * 1 + 0 = 31 after the next line.
        var result = autoTransportType.hashCode()
        result = 31 * result + (borderCrossing?.hashCode() ?: 0)
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // Boolean hashes follow the JVM values, 1231 for true and 1237 for false.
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
     * Prints each property through its own toString, so the transport type shows as
     * ShipOrHovercraft, CarTrain or Invalid, and an absent optional field shows as null.
     */
    override fun toString(): String =
        "EnterAutoTransportInstruction(autoTransportType=$autoTransportType, borderCrossing=$borderCrossing, routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, announcements=$announcements, previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost, landmark=$landmark, sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, id=$id)"
}
