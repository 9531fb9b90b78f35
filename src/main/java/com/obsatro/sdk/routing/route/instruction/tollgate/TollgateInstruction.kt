package com.obsatro.sdk.routing.route.instruction.tollgate

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/**
 * An instruction to notify the user that there is a tollgate ahead.
 *
 * @property tollgateName Name of the tollgate, if known.
 * @property paymentTypes Payment types accepted at the tollgate.
 * @property routeOffset Distance from the start of the route to the instruction's [maneuverPoint].
 * @property maneuverPoint Location of the maneuver described in the instruction.
 * @property drivingSide The driving side upon arriving at the instruction location.
 * @property combineWithNext `true` if this instruction should be given together with the next one.
 * @property announcements A list of announcements associated to this instruction.
 * @property previousSignificantRoad The last significant road, before this instruction's maneuver point.
 * @property nextSignificantRoad The next significant road, after this instruction's maneuver point.
 * @property routePath A list of points describing the driven path after this instruction's
 * maneuver point.
 * @property intersectionName The name of the intersection where the turn occurs, if known.
 * @property signpost The signpost that represents this instruction, if any.
 * @property landmark The landmark associated with this instruction, if any.
 * @property sideStreetOffset Distance from the [maneuverPoint] to a side street, if any.
 * @property trafficLightOffset Distance from the [maneuverPoint] to a traffic light, if any.
 * @property id A unique ID for the instruction.
 */
public class TollgateInstruction(
    public val tollgateName: TextWithPhonetics?,
    public val paymentTypes: Set<TollgatePaymentType>,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
    )
    override val combineWithNext: Boolean,
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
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
     * Calls that leave out combineWithNext resolve here, which fixes it to false and announcements
     * to an empty list. An instance built this way equals one from the primary constructor only if
     * that one also passed false and an empty list.
     */
    @BetaNewInstructionsApi
    public constructor(
        tollgateName: TextWithPhonetics?,
        paymentTypes: Set<TollgatePaymentType>,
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
        tollgateName,
        paymentTypes,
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

    /**
     * Two instructions are equal only if every property matches, including the two deprecated ones
     * and id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also rejects null, because other?.javaClass is then null and
        // never equals this class.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above already matched.
        other as TollgateInstruction

        if (tollgateName != other.tollgateName) return false
        if (paymentTypes != other.paymentTypes) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        // combineWithNext and announcements still take part in equality, so the same tollgate with
        // different announcement lists compares unequal.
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
        // The id is compared too, so instructions with identical route data but different ids are
        // unequal. A defaulted id comes from a separate UniqueId() call for each instance.
        if (id != other.id) return false

        return true
    }

    /**
     * This must hash exactly the fields compared in equals, so that equal instances always hash
     * equally. Any field added to or removed from equals needs the same change here.
     */
    override fun hashCode(): Int {
        // Null nullable fields contribute 0 to the hash.
        var result = tollgateName?.hashCode() ?: 0
        result = 31 * result + paymentTypes.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false.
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
     * Lists are printed in full, so a long routePath makes this string long.
     */
    override fun toString(): String {
        return "TollgateInstruction(tollgateName=$tollgateName, paymentTypes=$paymentTypes, " +
            "routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, " +
            "combineWithNext=$combineWithNext, announcements=$announcements, " +
            "previousSignificantRoad=$previousSignificantRoad, " +
            "nextSignificantRoad=$nextSignificantRoad, routePath=$routePath, " +
            "intersectionName=$intersectionName, signpost=$signpost, " +
            "landmark=$landmark, sideStreetOffset=$sideStreetOffset, trafficLightOffset=$trafficLightOffset, " +
            "id=$id)"
    }
}
