package com.obsatro.sdk.routing.route.instruction.fork

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.BetaNewInstructionsApi
import com.obsatro.sdk.routing.common.ExperimentalManeuverViewApi
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.Announcement
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.ManeuverView
import com.obsatro.sdk.routing.route.instruction.Road
import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/**
 * A fork instruction.
 *
 * @property forkDirection The direction of the fork.
 * @property maneuverView The maneuver view of the instruction.
 * @property routeOffset Offset from the start of the route.
 * @property maneuverPoint Location of the maneuver.
 * @property drivingSide Side of the street.
 * @property combineWithNext If the instruction should be combined with the next one.
 * @property announcements List of announcements.
 * @property previousSignificantRoad Road on which the vehicle travels prior to the maneuver. The
 * [Road] before the maneuver is significant for the driver when its name, ref code, signpost, etc.
 * are different from [nextSignificantRoad]. Otherwise, it can be unnecessary to spell the road
 * name.
 * @property nextSignificantRoad Road that is being transitioned onto. The [Road] after the maneuver
 * is significant for the driver when its name, ref code, signpost, etc. are different from
 * [previousSignificantRoad]. Otherwise, it can be unnecessary to spell the road name.
 * @property routePath List of route points that the user will traverse when following this
 * instruction.
 * @property intersectionName The name of the next intersection.
 * @property signpost The information used to create a signpost image.
 * @property landmark The information that may be used to highlight a landmark on the map view.
 * @property sideStreetOffset The distance to a side street along the forthcoming route.
 * @property trafficLightOffset The distance to a traffic light or junction along the forthcoming
 * route.
 * @property id The id of the instruction.
 */
class ForkInstruction(
    val forkDirection: ForkDirection,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    combineWithNext: Boolean,
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val announcements: List<@JvmSuppressWildcards Announcement> = emptyList(),
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<@JvmSuppressWildcards InstructionPoint> = emptyList(),
    override val intersectionName: TextWithPhonetics? = null,
    override val signpost: Signpost? = null,
    override val landmark: Landmark? = null,
    override val sideStreetOffset: Distance? = null,
    override val trafficLightOffset: Distance? = null,
    override val id: UniqueId = UniqueId(),
) : Instruction {

    /** If the instruction should be combined with the next one. */
    @Deprecated("This will be removed from future releases after 2025-12-16.")
    override val combineWithNext = combineWithNext

    /** Construct an instance of [ForkInstruction]. */
    @BetaNewInstructionsApi
    @Suppress("LongParameterList")
    constructor(
        forkDirection: ForkDirection,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<@JvmSuppressWildcards InstructionPoint> = emptyList(),
        intersectionName: TextWithPhonetics? = null,
        signpost: Signpost? = null,
        landmark: Landmark? = null,
        sideStreetOffset: Distance? = null,
        trafficLightOffset: Distance? = null,
        id: UniqueId = UniqueId(),
    ) : this(
        forkDirection = forkDirection,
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
     * Only the ManeuverView constructor below sets this. Every other constructor leaves it null,
     * and because there is no public setter it stays fixed after construction.
     */
    @ExperimentalManeuverViewApi
    private var _maneuverView: ManeuverView? = null

    @ExperimentalManeuverViewApi
    val maneuverView: ManeuverView?
        get() = _maneuverView

    /**
     * Equality covers every primary-constructor property, including the deprecated combineWithNext
     * and announcements, but not maneuverView. Two instances that differ only in their maneuver
     * view therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForkInstruction

        // The id is compared like any other field, so two instances with the same route data are
        // equal only if they were built with equal ids.
        if (forkDirection != other.forkDirection) return false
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
        if (id != other.id) return false

        return true
    }

    /**
     * This must use the same fields as equals so that equal instances share a hash. Kotlin's
     * hashCode on a nullable receiver returns 0 for null, so absent optional values never throw
     * here.
     */
    override fun hashCode(): Int {
        var result = forkDirection.hashCode()
        // Each step multiplies by 31 before adding, so the same values in a different field order
        // give a different hash.
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        // The deprecated flag still takes part in hashing, matching equals.
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + announcements.hashCode()
        result = 31 * result + previousSignificantRoad.hashCode()
        result = 31 * result + nextSignificantRoad.hashCode()
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + signpost.hashCode()
        result = 31 * result + landmark.hashCode()
        result = 31 * result + sideStreetOffset.hashCode()
        result = 31 * result + trafficLightOffset.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * This prints the same fields that equals compares and leaves out maneuverView.
     */
    override fun toString(): String {
        return "ForkInstruction(" +
            "forkDirection=$forkDirection, " +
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

    /**
     * This takes the same parameters as the BetaNewInstructionsApi constructor plus a trailing
     * maneuverView. Like that constructor, it fixes combineWithNext to false and leaves
     * announcements empty.
     */
    @ExperimentalManeuverViewApi
    constructor(
        forkDirection: ForkDirection,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<@JvmSuppressWildcards InstructionPoint> = emptyList(),
        intersectionName: TextWithPhonetics? = null,
        signpost: Signpost? = null,
        landmark: Landmark? = null,
        sideStreetOffset: Distance? = null,
        trafficLightOffset: Distance? = null,
        id: UniqueId = UniqueId(),
        maneuverView: ManeuverView? = null,
    ) : this(
        forkDirection = forkDirection,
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
    ) {
        // The primary constructor runs first and initialises _maneuverView to null, so the value
        // has to be assigned here in the body, after delegation, for it to be kept.
        _maneuverView = maneuverView
    }
}
