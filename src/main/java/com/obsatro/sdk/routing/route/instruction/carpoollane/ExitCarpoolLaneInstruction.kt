/*
 * Holds the data for one route maneuver that leaves a carpool lane, satisfying the Instruction
 * contract with read-only values fixed at construction. The primary constructor takes every field,
 * including the deprecated combineWithNext and announcements. The BetaNewInstructionsApi
 * constructor omits those two and forwards to the primary one with fixed values. equals, hashCode
 * and toString all cover the same fifteen values in the same order, so two instances compare equal
 * only when every field matches, id included.
 */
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
 * Represents an instruction to exit a car pooling lane.
 * @property carpoolLaneDirection The direction of the carpool lane.
 */
public class ExitCarpoolLaneInstruction internal constructor(
    carpoolLaneDirection: CarpoolLaneDirection,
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
     * Set once from the primary constructor parameter and never reassigned; it is the first value
     * checked in equals and the first mixed into hashCode.
     */
    public val carpoolLaneDirection: CarpoolLaneDirection = carpoolLaneDirection

    /**
     * Delegates to the primary constructor with combineWithNext fixed to false and announcements
     * left at its default empty list. Since the primary constructor has no default for
     * combineWithNext, a call that gives only the first four arguments resolves to this
     * constructor.
     */
    @BetaNewInstructionsApi
    internal constructor(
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

    /** @suppress */
    override operator fun equals(other: Any?): Boolean {
        // Same reference is equal to itself, so the field checks below are skipped.
        if (this === other) return true
        // A null other yields a null javaClass, so it returns false here; any object of another
        // class is rejected before the cast.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail because the class check above has already passed.
        other as ExitCarpoolLaneInstruction
        // Fields are compared one by one and the first difference returns false; the order mirrors
        // hashCode.
        if (carpoolLaneDirection != other.carpoolLaneDirection) {
            return false
        }
        if (routeOffset != other.routeOffset) {
            return false
        }
        if (maneuverPoint != other.maneuverPoint) {
            return false
        }
        if (drivingSide != other.drivingSide) {
            return false
        }
        // Deprecated fields still take part in equality, so an instance from the beta constructor
        // (false) differs from one built with true.
        if (combineWithNext != other.combineWithNext) {
            return false
        }
        // List equality compares elements pairwise in order, so the same announcements in a
        // different order are not equal.
        if (announcements != other.announcements) {
            return false
        }
        if (previousSignificantRoad != other.previousSignificantRoad) {
            return false
        }
        if (nextSignificantRoad != other.nextSignificantRoad) {
            return false
        }
        if (routePath != other.routePath) {
            return false
        }
        if (intersectionName != other.intersectionName) {
            return false
        }
        if (signpost != other.signpost) {
            return false
        }
        if (landmark != other.landmark) {
            return false
        }
        if (sideStreetOffset != other.sideStreetOffset) {
            return false
        }
        if (trafficLightOffset != other.trafficLightOffset) {
            return false
        }
        // id defaults to a new UniqueId per instance, so equality also depends on how UniqueId
        // compares.
        if (id != other.id) {
            return false
        }
        return true
    }

    /** @suppress */
    override fun hashCode(): Int {
        // Builds the usual 31-multiplier hash over the same fields equals checks, keeping equal
        // objects' hashes equal; for two fields a and b it gives 31 * hash(a) + hash(b).
        var result = carpoolLaneDirection.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        // A null nullable field contributes 0, so null and a value whose hash is 0 mix in
        // identically.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + (intersectionName?.hashCode() ?: 0)
        result = 31 * result + (signpost?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (sideStreetOffset?.hashCode() ?: 0)
        result = 31 * result + (trafficLightOffset?.hashCode() ?: 0)
        // id is hashed last, matching its position as the last check in equals.
        result = 31 * result + id.hashCode()
        return result
    }

    /** @suppress */
    override fun toString(): String {
        // Prints every field in equals order using each value's own toString; a null field appears
        // as "null".
        return "ExitCarpoolLaneInstruction(" +
            "carpoolLaneDirection=$carpoolLaneDirection, " +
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
}
